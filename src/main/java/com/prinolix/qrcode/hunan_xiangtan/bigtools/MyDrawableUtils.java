/*
 * Pass-throughs to ContextCompat that resolve a drawable or colour id with the caller's Context;
 * CommUtils.getColor does the same through the application.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class MyDrawableUtils {

    public static Drawable getDrawble(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
