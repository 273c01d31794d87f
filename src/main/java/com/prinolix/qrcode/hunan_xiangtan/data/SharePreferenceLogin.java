package com.prinolix.qrcode.hunan_xiangtan.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

/** Login state: status, phone, uid, token, and the Aliyun one-click auth key. */
public class SharePreferenceLogin {

    private static SharePreferenceLogin instance;
    private final SharedPreferences sp;

    public SharePreferenceLogin(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceLogin getInstance() {
        if (instance == null) {
            instance = new SharePreferenceLogin(GYDZApplication.getInstance());
        }
        return instance;
    }

    public boolean getLoginStatus() {
        return sp.getBoolean("loginStatus", false);
    }

    public void saveLoginStatus(boolean status) {
        sp.edit().putBoolean("loginStatus", status).apply();
    }

    public String getLoginPhone() {
        return sp.getString("loginPhone", "");
    }

    public void saveLoginPhone(String phone) {
        sp.edit().putString("loginPhone", phone).apply();
    }

    public String getUid() {
        return sp.getString("uid", "");
    }

    public void saveUid(String uid) {
        sp.edit().putString("uid", uid).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public void saveToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public String getAuthKey() {
        return sp.getString("authKey", "");
    }

    public void saveAuthKey(String authKey) {
        sp.edit().putString("authKey", authKey).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
