// Stand-in for the Aliyun number-auth SDK's AppUtils (not served by any registry): only the members this app calls.
package com.nirvana.tools.core;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
