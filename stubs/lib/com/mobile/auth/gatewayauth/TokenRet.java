// Stand-in for the Aliyun number-auth (one-click login) SDK (a sign-in service, not served by any registry): only the members this app and a plain login wrapper call.
package com.mobile.auth.gatewayauth;

import org.json.JSONObject;

/** The JSON the listeners receive: {"code":..,"msg":..,"token":..}. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.optString("token");
        } catch (Exception e) {
            return null;
        }
        return ret;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
