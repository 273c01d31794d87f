// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.meishu.sdk.core.AdSdk;

/**
 * A network that has an ad: loadAd answers onAdLoaded on the main looper; showAd puts a placeholder in the container
 * (exposure), closed when it is tapped.
 */
public class BannerAdLoader {
    private final String posId;
    private final BannerAdListener listener;

    public BannerAdLoader(Activity activity, String posId, BannerAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MeishuAd", "banner " + posId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdLoaded(container -> main.post(() -> {
            AdSdk.showPlaceholder(container, ViewGroup.LayoutParams.WRAP_CONTENT, listener::onAdClosed);
            listener.onAdExposure();
        })));
    }

    /** Releases the loader; an ad already asked for still comes. */
    public void destroy() {
    }
}
