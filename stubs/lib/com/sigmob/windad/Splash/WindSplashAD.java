// Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service no registry serves): only the members com.miroto.open calls.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A network that has an ad: loadAdAndShow answers on the main looper with loaded, then a placeholder in the container
 * (present), closed when it is tapped.
 */
public class WindSplashAD {
    private final Activity activity;
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        Log.i("WindAds", "splash " + request.placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSplashAdSuccessLoad();
            TextView view = new TextView(activity);
            view.setText("Sigmob ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF2E7D32);
            view.setOnClickListener(v -> {
                container.removeView(view);
                listener.onSplashClosed();
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onSplashAdSuccessPresent();
        });
    }
}
