// Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service no registry serves): only the members com.miroto.open calls.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A network that has an ad: loadAd answers preloaded and loaded on the main looper (to the listener set then), and the
 * placement is ready; show plays the video to its end and, with no container, closes it at once.
 */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd AD = new WindRewardedVideoAd();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> ready = ConcurrentHashMap.newKeySet();
    private volatile WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return AD;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        Log.i("WindAds", "reward " + id);
        main.post(() -> {
            ready.add(id);
            WindRewardedVideoAdListener l = listener;
            if (l != null) {
                l.onVideoAdPreLoadSuccess(id);
                l.onVideoAdLoadSuccess(id);
            }
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        ready.remove(id);
        main.post(() -> {
            WindRewardedVideoAdListener l = listener;
            if (l != null) {
                l.onVideoAdPlayStart(id);
                l.onVideoAdPlayEnd(id);
                l.onVideoAdClosed(new WindRewardInfo(true), id);
            }
        });
    }
}
