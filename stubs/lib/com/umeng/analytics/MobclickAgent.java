// Stand-in for Umeng analytics (an analytics service, not served by any registry): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Records nothing. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
