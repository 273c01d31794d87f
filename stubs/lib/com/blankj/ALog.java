// Stand-in for ALog of com.blankj (not served by any registry): only the members this app calls.
package com.blankj;

import android.util.Log;

/**
 * Logs the contents space-joined under the fixed tag ALog, without the library's borders or caller
 * lines.
 */
public final class ALog {
    private static final String TAG = "ALog";

    private ALog() {
    }

    public static void v(Object... contents) { Log.v(TAG, text(contents)); }

    public static void i(Object... contents) { Log.i(TAG, text(contents)); }

    public static void w(Object... contents) { Log.w(TAG, text(contents)); }

    public static void e(Object... contents) { Log.e(TAG, text(contents)); }

    public static void a(Object... contents) { Log.wtf(TAG, text(contents)); }

    private static String text(Object[] contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
