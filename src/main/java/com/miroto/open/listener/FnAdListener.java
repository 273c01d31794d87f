/*
 * Generic loader that receives a container view, activity, channel-type string and typed listener.
 */
package com.miroto.open.listener;

import android.app.Activity;
import android.view.ViewGroup;

public interface FnAdListener<T> {
    void loadAd(ViewGroup container, Activity activity, String channelType,T fnAdListener);
}
