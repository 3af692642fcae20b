/*
 * Converts JSON text with one shared Gson instance; null or empty text gives null for a single
 * object and an empty list for parseList.
 */
package com.dalvenix.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json 与对象互转（Gson）
 */
public class JsonParserUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        // Same result as fromJson, including null for empty text.
        return fromJson(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        // Malformed text throws from JsonParser rather than returning an empty list.
        JsonElement element = JsonParser.parseString(json);
        // A root that is not an array, such as an object, gives an empty list; otherwise each
        // element is mapped to cls on its own.
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(gson.fromJson(item, cls));
            }
        }
        return list;
    }
}
