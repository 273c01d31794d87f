/*
 * Holds the "other" preferences file; the only operation offered here is clearing every key in it.
 */
package com.prinolix.qrcode.hunan_xiangtan.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Other per-user settings; cleared on log-out. */
public class SharePreferenceOther {

    private final SharedPreferences sp;

    public SharePreferenceOther(Context context) {
        // The application context keeps the wrapper from holding an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences("other", Context.MODE_PRIVATE);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
