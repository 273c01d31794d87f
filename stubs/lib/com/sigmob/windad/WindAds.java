// Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service no registry serves): only the members com.miroto.open calls.
package com.sigmob.windad;

import android.app.Activity;

/** Nothing to start: the stand-in has an ad for every placement. */
public class WindAds {
    private static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        return true;
    }
}
