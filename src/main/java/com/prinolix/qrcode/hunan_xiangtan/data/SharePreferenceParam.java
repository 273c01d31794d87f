/*
 * Stores the city parameter JSON and a loaded flag in the "param" preferences file, each under its
 * own key.
 */
package com.prinolix.qrcode.hunan_xiangtan.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The city QR-code parameters (cityParamConfig reply data, JSON) and whether they were loaded. */
public class SharePreferenceParam {

    private final SharedPreferences sp;

    public SharePreferenceParam(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("param", Context.MODE_PRIVATE);
    }

    public String getParamInfos() {
        // Returns an empty string when nothing is saved, so callers must treat "" as not loaded
        // rather than parse it.
        return sp.getString("paramInfos", "");
    }

    public void saveParamInfos(String paramInfos) {
        sp.edit().putString("paramInfos", paramInfos).apply();
    }

    public boolean getParamStatus() {
        // Defaults to false, and clear resets it together with the JSON.
        return sp.getBoolean("paramStatus", false);
    }

    public void saveParamStatus(boolean status) {
        sp.edit().putBoolean("paramStatus", status).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
