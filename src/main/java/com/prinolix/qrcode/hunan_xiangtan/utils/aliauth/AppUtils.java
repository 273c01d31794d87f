/*
 * Converts between dp and pixels using the display density, and reads the default display's width
 * and height in pixels.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils.aliauth;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class AppUtils {
    public static int dp2px(Context context, float dpValue) {
        // If the resources cannot be read, for example with a null context, the input is returned
        // unscaled.
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Uses the same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, which is
        // cast to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != wm) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        }

        // If the window service is unavailable, the metrics are never filled in, so 0 is returned.
        return metrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != wm) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }
}
