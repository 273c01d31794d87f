/*
 * Prefixes a relative path with the test or production server, chosen by
 * FnOpenSDK.fnAdConfig.isTest(), and sends through NetworkRequest. This needs initFnSDK to have
 * run first.
 */
package com.miroto.open.network;

import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.util.StringUtil;

import java.util.Map;
import java.util.UUID;

public class DataReporting {
    public static void upLoad(String url, String s, IResponse iResponse) {
        // 测试环境与正式环境使用不同的服务器
        url = (FnOpenSDK.fnAdConfig.isTest() ? "http://sdk.adserver.example" : "https://s.adserver.example") + url;
        NetworkRequest.okHttpPost(url, s, iResponse);

    }

    public static void upLoad(String url, Map<String, Object> params, IResponse iResponse) {
        // The dynamicKey is added to the caller's map before signing, so it is part of what gets
        // signed. For example, 123e4567-e89b-... becomes a 32-character hex string, and its first
        // 16 characters form the signing key. If signing throws, sign is sent as null.
        String dynamicKey = UUID.randomUUID().toString().replace("-", "");
        // 将动态key，添加到提交Params集合内容；
        params.put("dynamicKey", dynamicKey);
        String key = dynamicKey.substring(0, 16);
        String md5Sign = null;
        try {
            md5Sign = StringUtil.buildMd5Sign(params, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", md5Sign);
        url = (FnOpenSDK.fnAdConfig.isTest() ? "http://sdk.adserver.example" : "https://s.adserver.example") + url;
        NetworkRequest.okHttpPos(url, params, iResponse);
    }
}
