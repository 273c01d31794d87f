// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.prerender;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A network that has ads: loadAd answers on the main looper with as many items as asked for, exposed and (no view is
 * handed) closed at once.
 */
public class PreRenderAdLoader implements RecyclerAdLoader {
    private final String posId;
    private final int count;
    private final RecyclerAdListener listener;

    public PreRenderAdLoader(Activity activity, String posId, int count, RecyclerAdListener listener) {
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Log.i("MeishuAd", "feed " + posId + " x" + count);
        new Handler(Looper.getMainLooper()).post(() -> {
            List<RecyclerAdData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new RecyclerAdData());
            }
            listener.onAdLoaded(ads);
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }
}
