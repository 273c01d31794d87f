// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.interstitial;

import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final InterstitialAdListener listener;

    public interface InteractionListener {
        void onAdClicked();
    }

    InterstitialAd(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** No view is shown (no container is handed), so there is nothing to click. */
    public void setInteractionListener(InteractionListener interactionListener) {
    }

    /** Shown without a container: exposed, then closed at once (on the main looper). */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }
}
