/*
 * Sets a solid status-bar colour on an activity's window and can stop a root view from drawing
 * under the bar.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class MyStatusBarUtils {

    /** Colours the status bar; contentView (the screen's root) keeps its place below the bar. */
    public static void changeStatusBar(Activity activity, int colorRes, View contentView) {
        // The translucent flag is cleared and the bar-background flag added because the window
        // paints the colour from setStatusBarColor only in that state.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (contentView != null) {
            // A null contentView is allowed and only skips the fitting step.
            contentView.setFitsSystemWindows(true);
        }
    }
}
