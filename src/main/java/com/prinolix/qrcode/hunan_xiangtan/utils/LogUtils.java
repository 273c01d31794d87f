/*
 * Thin static wrappers over Android's Log.e that write error-level messages, using the fixed tag
 * "HK" unless the caller passes a tag.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
        throw new UnsupportedOperationException(StaticParams.cantInit);
    }


    public static void e(String message) {
        e("HK", message);
    }

    /**
     * 直接输出日志
     */
    public static void eAD(String message) {
        Log.e("HK", message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
