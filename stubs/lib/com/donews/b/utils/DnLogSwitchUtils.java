// Stand-in for the DoNews ad SDK (com.donews.b, an ad service no registry serves): only the members com.miroto.open calls.
package com.donews.b.utils;

/** The stand-in logs only the ads it loads, with the log switch on or off. */
public class DnLogSwitchUtils {
    public static void setEnableLog(boolean enable) {
    }
}
