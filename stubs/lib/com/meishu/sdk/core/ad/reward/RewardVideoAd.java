// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.reward;

import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    RewardVideoAd(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /** Shown without a container: exposed, rewarded, then closed at once (on the main looper). */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdExposure();
            listener.onReward();
            listener.onAdClosed();
        });
    }
}
