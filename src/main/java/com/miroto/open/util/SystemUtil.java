/*
 * Reads the Android release string and API level from Build.VERSION and formats them into a fixed
 * SDK user-agent string.
 */
package com.miroto.open.util;

import android.os.Build;

/**
 * 系统工具类
 */
public class SystemUtil {

    public static String release() {
        return Build.VERSION.RELEASE;
    }

    public static int sdk() {
        return Build.VERSION.SDK_INT;
    }

    public static String userAgent() {
        return "FNAD/4.0.1322 (Android; " + release() + "; Scale/" + sdk() + ")";
    }

}
