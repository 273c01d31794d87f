/*
 * Changes only the given activity window's brightness, leaving the system setting alone.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.app.Activity;
import android.view.WindowManager;

public class BigUtils {

    /** Screen brightness of this activity's window, 0-255. */
    public static void setLight(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Float division maps 0-255 onto 0-1, so 128 gives about 0.5.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
