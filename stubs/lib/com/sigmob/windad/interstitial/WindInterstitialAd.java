// Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service no registry serves): only the members com.miroto.open calls.
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A network that has an ad: loadAd answers preloaded and loaded on the main looper (to the listener set then), and the
 * placement is ready; show plays it and, with no container, closes it at once.
 */
public class WindInterstitialAd {
    private static final WindInterstitialAd AD = new WindInterstitialAd();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> ready = ConcurrentHashMap.newKeySet();
    private volatile WindInterstitialAdListener listener;

    public static WindInterstitialAd sharedInstance() {
        return AD;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(Activity activity, WindInterstitialAdRequest request) {
        String id = request.getPlacementId();
        Log.i("WindAds", "interstitial " + id);
        main.post(() -> {
            ready.add(id);
            WindInterstitialAdListener l = listener;
            if (l != null) {
                l.onInterstitialAdPreLoadSuccess(id);
                l.onInterstitialAdLoadSuccess(id);
            }
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void show(Activity activity, WindInterstitialAdRequest request) {
        String id = request.getPlacementId();
        ready.remove(id);
        main.post(() -> {
            WindInterstitialAdListener l = listener;
            if (l != null) {
                l.onInterstitialAdPlayStart(id);
                l.onInterstitialAdPlayEnd(id);
                l.onInterstitialAdClosed(id);
            }
        });
    }
}
