package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the activity under the status bar. needOffsetView (a title bar, or null) gets a top padding of the
 * status bar's height, once, so that its content stays below the bar.
 */
public class StatusBarUtil {

    private static final int DEFAULT_ALPHA = 112;

    /** Fully transparent status bar. */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setStatusBar(activity, 0, needOffsetView);
    }

    /** Half-dark status bar, for content scrolled under it. */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setStatusBar(activity, DEFAULT_ALPHA, needOffsetView);
    }

    private static void setStatusBar(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag() != StatusBarUtil.class) {
            needOffsetView.setTag(StatusBarUtil.class);
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
