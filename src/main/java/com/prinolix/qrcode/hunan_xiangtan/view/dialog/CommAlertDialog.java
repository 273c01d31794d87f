/*
 * Builds a non-cancelable message dialog from a layout binding and keeps the newest one in a
 * static field, so each call first closes the dialog stored last. The Listener overload wraps each
 * non-null Listener and delegates to the View.OnClickListener overload, which does all the
 * building.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.CommShowDialogsBinding;
import com.prinolix.qrcode.hunan_xiangtan.listener.Listener;

/**
 * The app's message dialog: an optional title, the message and up to two buttons (left, right; a null text
 * hides the button). A button closes the dialog, then runs its listener. One dialog at a time.
 */
public class CommAlertDialog {

    /**
     * Shared by every caller; holds the last built dialog, shown or not, or null after
     * dismissDialog.
     */
    private static Dialog dialog;

    public static Dialog showDialog(Context context, String title, String msg, String leftText, String rightText,
                                    Listener leftListener, Listener rightListener) {
        return showDialog(context, title, msg, leftText, rightText,
                leftListener == null ? null : (View.OnClickListener) v -> leftListener.onResult(),
                rightListener == null ? null : (View.OnClickListener) v -> rightListener.onResult());
    }

    public static Dialog showDialog(Context context, String title, String msg, String leftText, String rightText,
                                    View.OnClickListener leftListener, View.OnClickListener rightListener) {
        dismissDialog();
        CommShowDialogsBinding binding = CommShowDialogsBinding.inflate(LayoutInflater.from(context));
        Dialog d = new Dialog(context, R.style.AlertDialogStyle);
        d.setContentView(binding.getRoot());
        // Neither the back key nor a tap outside closes it; only a button or dismissDialog does.
        d.setCancelable(false);
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
        }
        binding.tvShowContent.setText(msg);
        setButton(d, binding.btShowCancle, leftText, leftListener);
        setButton(d, binding.btShowSure, rightText, rightListener);
        // The divider shows only when both texts are non-null; a left text with a null right text
        // gives one button and no divider.
        binding.spit.setVisibility(leftText != null && rightText != null ? View.VISIBLE : View.GONE);
        dialog = d;
        // Skipped for a finishing Activity, where adding a window can fail; the dialog is still
        // stored and returned unshown. Any other context gets show() called.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            d.show();
        }
        return d;
    }

    private static void setButton(Dialog d, Button button, String text, View.OnClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            // Closing first means a listener that opens another dialog through this class is not
            // closed by this click afterwards.
            d.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
