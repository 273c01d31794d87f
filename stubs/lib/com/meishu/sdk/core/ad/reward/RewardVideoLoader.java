// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A network that has an ad: loadAd answers onAdLoaded, then onVideoCached, on the main looper. */
public class RewardVideoLoader {
    private final String posId;
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MeishuAd", "reward " + posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded(new RewardVideoAd(listener));
            listener.onVideoCached();
        });
    }

    /** Releases the loader; an ad already asked for still comes. */
    public void destroy() {
    }
}
