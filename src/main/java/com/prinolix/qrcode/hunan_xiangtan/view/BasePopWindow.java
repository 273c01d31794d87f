package com.prinolix.qrcode.hunan_xiangtan.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

/** A pop-up whose content comes from SetView(); show(Activity) centres it over the activity. */
public abstract class BasePopWindow extends PopupWindow {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected FragmentActivity mContexts;

    public BasePopWindow(FragmentActivity context) {
        super(context);
        mContexts = context;
    }

    protected abstract View SetView();

    /** Width of the pop-up; WRAP_CONTENT unless overridden. */
    public int setPopWidth() {
        return WRAP_CONTENT;
    }

    /** Builds the content. Taps outside do not close it: only its own buttons do (dismiss()). */
    protected void initNoAction() {
        setContentView(SetView());
        setWidth(setPopWidth());
        setHeight(WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(Activity activity) {
        if (!activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
