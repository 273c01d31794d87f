package com.prinolix.qrcode.hunan_xiangtan.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonComomUtils {

    private static final Gson GSON = new Gson();

    /**
     * Splits a server reply ({"respCode", "respMsg", "data"}, the JSON text QrcodeRequest emits) into
     * [respCode, respMsg, data as JSON text ("" when absent)]. Null when the text is not such an object.
     */
    public static ArrayList<String> parseJson(String json) {
        try {
            JsonObject ack = JsonParser.parseString(json).getAsJsonObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(text(ack.get("respCode")));
            list.add(text(ack.get("respMsg")));
            list.add(text(ack.get("data")));
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** Parses json into a new object of bean's class; bean itself is returned when json is empty or unreadable. */
    public static Object parseAllInfo(String json, Object bean) {
        if (TextUtils.isEmpty(json)) {
            return bean;
        }
        try {
            Object parsed = GSON.fromJson(json, bean.getClass());
            return parsed != null ? parsed : bean;
        } catch (RuntimeException e) {
            return bean;
        }
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
