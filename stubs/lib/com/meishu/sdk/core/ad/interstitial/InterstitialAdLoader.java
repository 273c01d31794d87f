// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A network that has an ad: loadAd answers onAdLoaded on the main looper. */
public class InterstitialAdLoader {
    private final String posId;
    private final InterstitialAdListener listener;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MeishuAd", "interstitial " + posId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new InterstitialAd(listener)));
    }

    /** Releases the loader; an ad already asked for still comes. */
    public void destroy() {
    }
}
