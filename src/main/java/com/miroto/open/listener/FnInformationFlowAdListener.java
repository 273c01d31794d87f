/*
 * Callbacks for an information-flow ad; onLoaded delivers the loaded view as Object.
 */
package com.miroto.open.listener;

public interface FnInformationFlowAdListener {
    void onError(Object message);

    void onClosed();

    void onExposure();

    void onLoaded(Object view);

    void onPlatformError(Object error);
}
