package com.prinolix.qrcode.hunan_xiangtan.utils;

public class ButtonUtils {

    private static long lastClickTime;

    /** True when called again within 500 ms of the last accepted call. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
