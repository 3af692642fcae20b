/*
 * Wraps one shared Gson instance to convert objects to JSON, a JSON array to a typed list, and a
 * JSON object to a map.
 */
package com.pelridor.xchat_framework.util.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * json 工具（Gson）
 */
public class JsonParser {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Anything other than a JSON array gives an empty list, while malformed text throws from
        // the parser.
        JsonElement element = com.google.gson.JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(gson.fromJson(item, cls));
            }
        }
        return list;
    }

    public static Map<String, Object> toMap(String json) {
        // Gson reads every JSON number as a Double in a Map<String, Object>, so {"id":5} yields
        // 5.0.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
