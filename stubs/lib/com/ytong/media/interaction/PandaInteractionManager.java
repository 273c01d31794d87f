// Stand-in for the Panda ad SDK com.ytong.media (an ad service, not served by any registry): only the members this app calls.
package com.ytong.media.interaction;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ytong.media.listener.PandaInterActionListener;

/** No ad to give: loadInteractionAd answers onFailed("no ad") on the main looper. */
public class PandaInteractionManager {
    public PandaInteractionManager(Context context) {
    }

    public void loadInteractionAd(Activity activity, String adId, PandaInterActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("no ad"));
    }

    public void showInteractionAd(Activity activity) {
    }

    public void destroy() {
    }
}
