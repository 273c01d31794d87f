// Stand-in for the Panda ad SDK com.ytong.media (an ad service, not served by any registry): only the members this app calls.
package com.ytong.media.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ytong.media.listener.PandaFlowListener;

/** No ad to give: requestFlowAd answers onAdError("no ad") on the main looper. */
public class PandaFlowManager {
    public PandaFlowManager(Context context) {
    }

    public void requestFlowAd(Activity activity, String adPlaceId, int width, int height, PandaFlowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no ad"));
    }
}
