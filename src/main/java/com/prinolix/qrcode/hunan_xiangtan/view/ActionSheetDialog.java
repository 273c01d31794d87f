/*
 * Builds a bottom sheet of tappable text rows. builder() inflates the layout, creates the Dialog
 * and pins its window to the bottom at full width; then setTitle, the cancel setters and
 * addSheetItem fill it in, and show() displays it. Every setter uses the binding or dialog that
 * builder() creates, so none may run before it. Each added row keeps the number it got when added
 * and passes that number to its listener on tap, before the sheet closes.
 */
package com.prinolix.qrcode.hunan_xiangtan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ViewActionsheetBinding;

/**
 * A list of choices sliding from the bottom (layout view_actionsheet). Call builder() first. Items report
 * their 1-based position; a tap closes the sheet.
 */
public class ActionSheetDialog {

    /**
     * Text colours for rows; each constant holds a hex string that Color.parseColor reads when a
     * row is added.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), BlueBaned("#A3CBF7");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private ViewActionsheetBinding binding;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier binding and dialog, so calling it again drops rows already added. The
     * cancel row only dismisses and never calls an item listener.
     */
    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // Numbered from the rows already in the container when this call runs: the first row added
        // gets 1, the third gets 3. The number is fixed here and does not change when more rows
        // are added later.
        final int which = binding.lLayoutContent.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        // A null color falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).color));
        item.setBackgroundResource(R.drawable.selector_ripple);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommUtils.dip2px(48)));
        // The listener runs first and then the sheet closes, so a row with a null listener still
        // closes the sheet.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(which);
            }
            dialog.dismiss();
        });
        binding.lLayoutContent.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
