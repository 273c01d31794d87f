/*
 * Shows short toasts. A null Context falls back to the application instance, which lets the two
 * Context-less overloads be called from anywhere once the application exists.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.content.Context;
import android.widget.Toast;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context != null ? context : GYDZApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showToast(null, msg);
    }

    public static void showToast(int resId) {
        showToast(null, GYDZApplication.getInstance().getString(resId));
    }
}
