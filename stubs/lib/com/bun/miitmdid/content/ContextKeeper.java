// Stand-in for the MSA OAID SDK's ContextKeeper (not served by any registry): only the members this app calls.
package com.bun.miitmdid.content;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextKeeper {
    private ContextKeeper() {
    }

    /** The running application, as if the SDK had been initialised with it. */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
