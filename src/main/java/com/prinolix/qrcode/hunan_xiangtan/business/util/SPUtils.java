/*
 * Reads and writes the "config" preferences file; every call opens it again through the
 * application context, so any Context works and none is held.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.AdConfigBean;

/** App settings that outlive log-out (privacy consent, badge count, ad configuration). */
public class SPUtils {

    /**
     * The application context keeps an Activity from being tied to the preferences; the platform
     * returns the same object for the same file name, so calling this often is cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the new value is readable at once.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** Stored as JSON under "AdConfigBean". */
    public static void saveAdConfigBean(AdConfigBean bean) {
        // Uses the application singleton rather than a passed Context; a null bean is stored as
        // Gson's JSON text for null.
        sp(GYDZApplication.getInstance()).edit().putString("AdConfigBean", new Gson().toJson(bean)).apply();
    }
}
