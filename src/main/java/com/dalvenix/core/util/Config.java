/*
 * Wraps named SharedPreferences files behind a process-wide cache that keeps one Config per name.
 * Lookups go through the synchronized static get and getDefault, which share getOrCreate and the
 * instances map. Each setter opens an editor, sets one key and applies it, returning false only if
 * apply throws.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvenix.core.log.L;

import java.util.HashMap;
import java.util.Map;

public class Config {
    /**
     * Guarded by the class lock held in getDefault and get; getOrCreate itself takes no lock.
     */
    private static Map<String, Config> instances = new HashMap<>();
    private static String defaultName = null;
    private SharedPreferences preferences;

    private Config(Context context, String name) {
        // The suffix .configuration is always appended, and mode 0 makes the file private to the
        // app.
        this.preferences = context.getSharedPreferences(name + ".configuration", 0);
    }

    private boolean commit(SharedPreferences.Editor e) {
        try {
            // apply writes to disk asynchronously, so true means the change was queued, not that
            // it was stored.
            e.apply();
            return true;
        } catch (Throwable t) {
            L.errorException("Config", t);
            return false;
        }
    }

    private static Config getOrCreate(Context context, String name) {
        Config conf = null;
        // A name mapped to null falls through and is replaced by a new Config.
        if (instances.containsKey(name)) {
            conf = (Config) instances.get(name);
        }

        if (conf == null) {
            // The context passed on first creation is the one used; later calls with another
            // context get the cached instance.
            conf = new Config(context, name);
            instances.put(name, conf);
        }

        return conf;
    }

    public static synchronized Config getDefault(Context context) {
        if(defaultName == null){
            // Computed once and then reused. With the suffix added in the constructor, package p
            // gets the file p.configuration.configuration.
            defaultName = Utils.getPackageName(context) + ".configuration";
        }
        return getOrCreate(context, defaultName);
    }


    public static synchronized Config get(Context context, String name) {
        // A null name maps to the empty string, which gives a file named .configuration.
        return getOrCreate(context, name == null ? "" : name);
    }

    /**
     * The lock is per instance, so Configs with different names do not block each other.
     */
    public synchronized boolean getBoolean(String key, boolean defaultVal) {
        return this.preferences.getBoolean(key, defaultVal);
    }

    public synchronized int getInt(String key, int defaultVal) {
        return this.preferences.getInt(key, defaultVal);
    }

    public synchronized String getString(String key, String defaultVal) {
        return this.preferences.getString(key, defaultVal);
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putBoolean(key, value);
        return this.commit(e);
    }

    public synchronized boolean putInt(String key, int value) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putInt(key, value);
        return this.commit(e);
    }

    public synchronized boolean putString(String key, String value) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(key, value);
        return this.commit(e);
    }
}
