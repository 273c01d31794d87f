// Stand-in for the DoNews ad SDK (com.donews.b, an ad service no registry serves): only the members com.miroto.open calls.
package com.donews.b.start;

import android.app.Activity;

import com.donews.b.main.DoNewsAdNative;

/** Nothing to set up: the stand-in has an ad for every position. */
public class DoNewsAdManagerHolder {
    private static final DoNewsAdManagerHolder MANAGER = new DoNewsAdManagerHolder();

    public static void init(Activity activity) {
    }

    public static DoNewsAdManagerHolder get() {
        return MANAGER;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
