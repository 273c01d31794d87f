/*
 * Static logging helper that writes to Android Log under a tag made of debugTag plus an optional
 * "-subTag". Every log call is gated on FNAdConfig.config().isLog(). Each message has an indented
 * call-site trace appended, built by getTraceElement, which skips LogUtils' own stack frames.
 * Throwables are turned into stack-trace strings with a length cap. debugTag is shared mutable
 * static state used by all log methods and by the method-trace file name.
 */
package com.miroto.open.util;

import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import com.miroto.open.config.FnConfigs;
import com.miroto.open.core.FNAdConfig;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils {
    /**
     * Only setIsDebug and isDebug touch this field; the log methods check FNAdConfig instead.
     */
    private static boolean isDebug = FnConfigs.DEBUG;
    private static String debugTag = "FN_SDK_LOG";
    private static final int MAX_STACK_TRACE_SIZE = 131071;
    private static final int METHOD_COUNT = 2;
    private static final int MIN_STACK_OFFSET = 3;

    public static void setIsDebug(boolean isDebug) {
        LogUtils.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebugTag(String debugTag) {
        LogUtils.debugTag = debugTag;
    }

    public static String getDebugTag() {
        return debugTag;
    }

    public static void verbose(String message) {
        // An empty subTag leaves the tag as plain debugTag, with no "-" separator.
        verbose("", message);
    }

    public static void verbose(Object o, String message) {
        // The subtag is the simple class name of o, so o must be non-null.
        verbose(o.getClass().getSimpleName(), message);
    }

    public static void verbose(String subTag, String message) {
        if (FNAdConfig.config().isLog()) {
            // Tag example: debugTag "FN_SDK_LOG" with subTag "Ad" gives "FN_SDK_LOG-Ad", and a
            // blank subTag gives just "FN_SDK_LOG".
            Log.v(debugTag + (subTag != null && subTag.trim().length() != 0 ? "-" : "") + subTag, message + getTraceElement());
        }
    }


    public static void debug(String message) {
        debug("", message);
    }

    public static void d(String message) {
        debug("", message);
    }

    public static void debug(Object o, Object message) {
        if (FNAdConfig.config().isLog()) {
            // message.toString() requires message to be non-null.
            String msg = message.toString();
            String subTag = o.getClass().getSimpleName();
            Log.d(debugTag + (subTag != null && subTag.trim().length() != 0 ? "-" : "") + subTag, msg + getTraceElement());
        }
    }

    public static void debug(String subTag, String message) {
        if (FNAdConfig.config().isLog()) {
            Log.d(debugTag + (subTag != null && subTag.trim().length() != 0 ? "-" : "") + subTag, message + getTraceElement());
        }
    }

    public static void warn(Throwable throwable) {
        warn(toStackTraceString(throwable));
    }

    public static void warn(String message) {
        warn("", message);
    }

    public static void warn(Object o, String message) {
        warn(o.getClass().getSimpleName(), message);
    }

    public static void warn(Object o, Throwable throwable) {
        warn(o.getClass().getSimpleName(), toStackTraceString(throwable));
    }

    public static void warn(String subTag, String message) {
        if (FNAdConfig.config().isLog()) {
            Log.w(debugTag + (subTag != null && subTag.trim().length() != 0 ? "-" : "") + subTag, message + getTraceElement());
        }
    }

    public static void error(Throwable throwable) {
        error(toStackTraceString(throwable));
    }

    public static void error(String message) {
        error("", message);
    }

    public static void error(Object o, String message) {
        error(o.getClass().getSimpleName(), message);
    }

    public static void error(Object o, Throwable throwable) {
        error(o.getClass().getSimpleName(), toStackTraceString(throwable));
    }

    public static void error(String subTag, String message) {
        if (FNAdConfig.config().isLog()) {
            Log.e(debugTag + (subTag != null && subTag.trim().length() != 0 ? "-" : "") + subTag, message + getTraceElement());
        }
    }

    public static void startMethodTracing() {
        if (FNAdConfig.config().isLog()) {
            // The trace file goes in the external storage root and is named from debugTag, for
            // example FN_SDK_LOG.trace.
            Debug.startMethodTracing(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + debugTag + ".trace");
        }
    }

    public static void stopMethodTracing() {
        if (FNAdConfig.config().isLog()) {
            Debug.stopMethodTracing();
        }
    }

    public static String toStackTraceString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        String stackTrace = sw.toString();
        if (stackTrace.length() > MAX_STACK_TRACE_SIZE) {
            // The suffix is 24 characters long, so a truncated result is exactly
            // MAX_STACK_TRACE_SIZE characters.
            stackTrace = stackTrace.substring(0, MAX_STACK_TRACE_SIZE - 24) + " [stack trace too large]";
        }

        pw.close();
        return stackTrace;
    }

    private static String getTraceElement() {
        try {
            // Shows up to METHOD_COUNT caller frames. If fewer frames lie past the offset, now
            // shrinks to the number still available.
            int now = 2;
            StackTraceElement[] _traces = Thread.currentThread().getStackTrace();
            int _stackOffset = _getStackOffset(_traces);
            if (_stackOffset + METHOD_COUNT > _traces.length) {
                now = _traces.length - _stackOffset - 1;
            }

            StringBuilder ret = new StringBuilder();
            String currentStace = "    ";

            // Counting down prints the caller's caller first and the direct caller (offset + 1)
            // last. Each printed line is indented four spaces more than the one before it.
            for (int i = now; i > 0; --i) {
                int next = i + _stackOffset;
                if (next < _traces.length) {
                    ret.append("\n");
                    ret.append(currentStace);
                    ret.append(_getSimpleClassName(_traces[next].getClassName()));
                    ret.append(".");
                    ret.append(_traces[next].getMethodName());
                    ret.append(" ");
                    ret.append("(");
                    ret.append(_traces[next].getFileName());
                    ret.append(":");
                    ret.append(_traces[next].getLineNumber());
                    ret.append(")");
                    currentStace = currentStace + "    ";
                }
            }

            return ret.toString();
        } catch (Exception e) {
            Log.w(debugTag, e);
            return "";
        }
    }

    /**
     * Skips the first three entries and finds the first frame outside LogUtils. It returns the
     * index just before that frame, which is the last LogUtils frame, or -1 if every frame belongs
     * to LogUtils.
     */
    private static int _getStackOffset(StackTraceElement[] trace) {
        for (int i = 3; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(LogUtils.class.getName())) {
                return i - 1;
            }
        }

        return -1;
    }

    private static String _getSimpleClassName(String name) {
        // "com.a.B" gives "B"; a name with no dot is kept whole, because lastIndexOf returns -1.
        return name.substring(name.lastIndexOf(".") + 1);
    }
}
