// Stand-in for the Panda ad SDK com.ytong.media (an ad service, not served by any registry): only the members this app calls.
package com.ytong.media.listener;

public interface PandaInterActionListener {
    void onFailed(String message);

    void onAdClosed();

    void onAdClicked();

    void onAdShow();

    void onRenderSuccess();
}
