/*
 * A JSONObject whose getters do not throw: each get override reads through the matching opt call,
 * giving "", 0, false or null for a missing or mistyped key. Building from text or another object
 * copies the entries key by key into this instance, and text that fails to parse leaves it empty.
 * The put overloads turn JSONException into IllegalArgumentException and return this so calls can
 * be chained.
 */
package com.dalvenix.core.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSONObject：取值缺失时返回默认值，写入不抛受检异常
 */
public class Json extends JSONObject {

    public Json() {
        super();
    }

    public Json(String json) {
        super();
        // Null or empty text gives an empty object instead of a parse error.
        if (json != null && !json.isEmpty()) {
            try {
                copyFrom(new JSONObject(json));
            } catch (JSONException e) {
                // 不是 json：保持为空
            }
        }
    }

    public Json(JSONObject object) {
        super();
        if (object != null) {
            copyFrom(object);
        }
    }

    /**
     * Values are put as they are, so nested objects and arrays are shared with the source rather
     * than copied.
     */
    private void copyFrom(JSONObject object) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, object.opt(key));
        }
    }

    public static Json parse(String json) {
        return new Json(json);
    }

    @Override
    public String getString(String key) {
        // A missing key gives "" instead of throwing; a non-string value is converted, so {"n":5}
        // gives "5".
        return optString(key, "");
    }

    @Override
    public int getInt(String key) {
        // A missing or non-numeric value gives 0, so callers cannot tell an absent key from a
        // zero.
        return optInt(key);
    }

    @Override
    public long getLong(String key) {
        return optLong(key);
    }

    public long getLong(String key, long defaultValue) {
        return optLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        return optBoolean(key);
    }

    @Override
    public JSONObject getJSONObject(String key) {
        return optJSONObject(key);
    }

    public Json getJson(String key) {
        JSONObject value = optJSONObject(key);
        // Wraps the nested object in a new Json, so adding or removing top-level keys on the
        // result does not change the object stored in this one.
        return value == null ? null : new Json(value);
    }

    public Object getObject(String key) {
        return opt(key);
    }

    @Override
    public Json put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // JSONException comes for example from a null key or a non-finite number, so put(key,
            // Double.NaN) throws IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public Json put(String key, boolean value) {
        // Primitives are boxed and routed through put(String, Object), so every overload shares
        // its exception handling and returns this.
        return put(key, (Object) value);
    }

    @Override
    public Json put(String key, int value) {
        return put(key, (Object) value);
    }

    @Override
    public Json put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public Json put(String key, double value) {
        return put(key, (Object) value);
    }

    public Json putString(String key, String value) {
        return put(key, (Object) value);
    }

    public Json putInt(String key, int value) {
        return put(key, (Object) value);
    }

    public Json putLong(String key, long value) {
        return put(key, (Object) value);
    }

    public Json putNumber(String key, Number value) {
        return put(key, (Object) value);
    }

    public Json putJson(String key, Json value) {
        return put(key, (Object) value);
    }
}
