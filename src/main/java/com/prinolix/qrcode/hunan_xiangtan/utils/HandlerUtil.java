/*
 * Posts runnables to the main thread after a delay through one shared Handler, from any calling
 * thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
