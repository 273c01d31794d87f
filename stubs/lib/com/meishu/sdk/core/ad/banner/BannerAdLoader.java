// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A network that has an ad: loadAd answers onAdLoaded on the main looper; showAd puts a placeholder in the container
 * (exposure), closed when it is tapped.
 */
public class BannerAdLoader {
    private final Activity activity;
    private final String posId;
    private final BannerAdListener listener;

    public BannerAdLoader(Activity activity, String posId, BannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MeishuAd", "banner " + posId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdLoaded(container -> main.post(() -> {
            TextView view = new TextView(activity);
            view.setText("Meishu ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF1E88E5);
            view.setOnClickListener(v -> {
                container.removeView(view);
                listener.onAdClosed();
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listener.onAdExposure();
        })));
    }

    /** Releases the loader; an ad already asked for still comes. */
    public void destroy() {
    }
}
