// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Nothing to set up: the stand-in has an ad for every position. */
public class AdSdk {
    public static void init(Context context, MSAdConfig config) {
    }

    /** The stand-in's ad: a placeholder put in the container (height as given), removed and closed when tapped. */
    public static void showPlaceholder(ViewGroup container, int height, Runnable onClosed) {
        TextView view = new TextView(container.getContext());
        view.setText("Meishu ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1E88E5);
        view.setOnClickListener(v -> {
            container.removeView(view);
            onClosed.run();
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
