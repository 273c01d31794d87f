// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core;

import android.content.Context;

/** Nothing to set up: the stand-in has an ad for every position. */
public class AdSdk {
    public static void init(Context context, MSAdConfig config) {
    }
}
