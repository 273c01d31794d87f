/*
 * Wraps a Dialog with a title, a message and up to two buttons. builder() inflates the layout,
 * hides the title and creates the dialog. The setters fill in the views and record which buttons
 * were given in showPosBtn and showNegBtn, and show() turns those flags into visibility just
 * before displaying. Only isShowing and dissmiss check for a missing dialog; every other method
 * needs builder() to have run.
 */
package com.prinolix.qrcode.hunan_xiangtan.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.CommShowDialogsBinding;

/**
 * Builder-style message dialog (layout comm_show_dialogs). Call builder() first. The positive button leaves
 * closing to its listener; the negative one closes the dialog after its listener.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private CommShowDialogsBinding binding;
    /**
     * Set by the button setters and read by show(); while false, the button is hidden.
     */
    private boolean showPosBtn;
    private boolean showNegBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        binding = CommShowDialogsBinding.inflate(LayoutInflater.from(context));
        // The title stays hidden unless setTitle is called.
        binding.tvTitle.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setTitle(String title) {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        binding.tvShowContent.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        binding.btShowSure.setText(text);
        // With a null listener this button does nothing at all, not even close the dialog.
        binding.btShowSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        binding.btShowCancle.setText(text);
        // Calling this again replaces both the text and the listener of the same button.
        binding.btShowCancle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    /** With no button set, a "确定" button that closes the dialog is shown. */
    public void show() {
        if (!showPosBtn && !showNegBtn) {
            binding.btShowSure.setText("确定");
            binding.btShowSure.setOnClickListener(v -> dialog.dismiss());
            showPosBtn = true;
        }
        // The divider spit shows only when both buttons are visible.
        binding.btShowSure.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        binding.btShowCancle.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        binding.spit.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public boolean isShowing() {
        // Checks for null, so it can be called before builder() and then returns false.
        return dialog != null && dialog.isShowing();
    }

    public void dissmiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
