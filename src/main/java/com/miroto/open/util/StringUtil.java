/*
 * Builds request parameters and JSON strings for ad and order calls, and parses ad config
 * responses. adMap signs its parameters through buildMd5Sign. That method drops sign and signType
 * with paraFilter, then joins the remaining entries in key order with createLinkString. It appends
 * "&key=" plus the key and upper-cases the Md5Encrypt result. getMap and String2Advertisement turn
 * JSON text back into a map and an AdvertisementBean.
 */
package com.miroto.open.util;

import android.text.TextUtils;
import android.util.Log;

import com.miroto.open.model.AdvertisementBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

    public static String Map2String(int code, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", message);
        return new JSONObject(map).toString();
    }

    public static String map2Advertisement(String appId, String posId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("posId", posId);
        map.put("type", "Android");
        return new JSONObject(map).toString();
    }

    public static Map<String, Object> adMap(String appId, String adsId, String packageName) {
        // The result is a random 32-character string with its hyphens removed. It is sent as
        // dynamicKey, and its first 16 characters become the signing key.
        String key = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("ads_id", adsId);
        map.put("packageName", packageName);
        map.put("dynamicKey", key);
        String sign = null;
        try {
            sign = buildMd5Sign(map, key.substring(0, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If signing throws, sign stays null and is still put into the map.
        map.put("sign", sign);
        return map;
    }

    public static Map<String, Object> order(String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        return map;
    }

    /**
     * 带 closeType 标识的订单参数
     */
    public static Map<String, Object> order(String order_id, int closeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // The close type is sent as a string, not a number.
        map.put("close_type", String.valueOf(closeType));
        return map;
    }

    /**
     * 订单参数，errInfo 非空时附带错误信息
     */
    public static Map<String, Object> order(String order_id, String errInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // A null or empty errInfo leaves err_info out of the map.
        if (!TextUtils.isEmpty(errInfo)) {
            map.put("err_info", errInfo);
        }
        return map;
    }

    /**
     * 将map里的键值对组成字符串
     *
     * @param para 要拼接的map
     * @return 拼接后的字符串
     */
    public static String createLinkString(Map<String, Object> para) {
        List<String> keys = new ArrayList<String>(para.keySet());
        // Sorting the keys makes the signed string independent of the HashMap's iteration order.
        Collections.sort(keys);

        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object value = para.get(key);
            if (value == null || value == "") {
                continue;
            }
            if (prestr.length() > 0) {//拼接时，不包括最后一个&字符
                prestr = prestr + "&";
            }
            // Example: {b=2, a=1, c=null} gives "a=1&b=2".
            prestr = prestr + key + "=" + value;
        }
        return prestr;
    }


    /**
     * 将返回的数据转成实体
     */
    public static AdvertisementBean String2Advertisement(String strJson) {
        Log.e("String2Advertisement",String.valueOf(strJson));
        try {
            if (TextUtils.isEmpty(strJson)) {
                // Null or empty input becomes a bean with code -1 and channel -1.
                return new AdvertisementBean("接口数据错误", -1, -1, "");
            }
            JSONObject jsonObject = new JSONObject(strJson);
            // optInt returns 0 when code is missing or not numeric, and that falls through to the
            // non-success bean.
            int code = jsonObject.optInt("code");//正常返回1000
            String message = jsonObject.optString("message");
            if (code == 1000) {
                int channel = jsonObject.optJSONObject("data").optInt("channel");
                String appId = jsonObject.optJSONObject("data").optString("appId");
                return new AdvertisementBean(message, code, channel, appId);
            }
            return new AdvertisementBean(message, code, -1, "");
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON yields a bean that carries the parser's message with code -1.
            return new AdvertisementBean(e.getMessage(), -1, -1, "");
        }
    }


    /**
     * 过滤map中的签名参数
     *
     * @param map 要加密的签名map
     * @return 去除后的键值对map
     */
    public static Map<String, Object> paraFilter(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();
        if (map == null || map.size() <= 0) {
            return result;
        }
        for (String key : map.keySet()) {
            Object value = map.get(key);
            // The match ignores case, so "SIGN" and "SignType" are dropped as well; the input map
            // itself is left unchanged.
            if (key.equalsIgnoreCase("sign") || key.equalsIgnoreCase("signType")) {
                continue;
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * 去除sign和signType后生成签名链接字符串并拼接key后，并md5编码
     *
     * @param para 要拼接加密的字符串
     * @param key  签名key
     * @return 返回加密后的字符串
     */
    public static String buildMd5Sign(Map<String, Object> para, String key) {
        para = paraFilter(para);
        String prestr = createLinkString(para);
        // Example: a filtered map {app_id=1, ads_id=2} with key k gives "ads_id=2&app_id=1&key=k"
        // before hashing.
        prestr = prestr + "&key=" + key;
        String mysign = Md5Encrypt.md5(prestr, "UTF-8").toUpperCase();
        return mysign;
    }

    public static Map<String, Object> getMap(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            Map<String, Object> map = new HashMap<String, Object>();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are kept exactly as JSONObject.get returns them, so nested objects stay
                // JSONObject or JSONArray and a JSON null stays JSONObject.NULL.
                map.put(key, obj.get(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON returns null instead of an empty map, so callers must check the result.
            return null;
        }
    }

}
