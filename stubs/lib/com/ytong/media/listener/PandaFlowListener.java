// Stand-in for the Panda ad SDK com.ytong.media (an ad service, not served by any registry): only the members this app calls.
package com.ytong.media.listener;

import android.view.View;

public interface PandaFlowListener {
    void onAdError(String message);

    void onAdRenderSuccess();

    void onAdLoaded(View view);

    void onAdExposed();

    void onAdClose();

    void onAdClicked();
}
