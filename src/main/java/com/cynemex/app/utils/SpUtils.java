/*
 * Thin wrappers over a single private SharedPreferences file named by KEY_CONFIG. Each write opens
 * an editor and commits synchronously, and each read supplies a default for a missing key.
 */
package com.cynemex.app.utils;

import android.app.Activity;
import android.content.Context;

public  class SpUtils {
    public static final String KEY_CONFIG = "config";//缓存文件名称

    public static  void saveValue(Context context, String key, Boolean val) {
        // commit writes to disk on the calling thread and blocks until the write finishes, unlike
        // apply.
        context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).edit().putBoolean(key, val).commit();
    }

    public static  void saveValue(Context context, String key, int val) {
        context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).edit().putInt(key, val).commit();
    }

    public static  void saveValue(Context context, String key, String val) {
        context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).edit().putString(key, val).commit();
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException, just as
     * SharedPreferences does.
     */
    public static  Boolean getBoolean(Context context, String key, Boolean defVal) {
        return context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).getBoolean(key, defVal);
    }

    public static  int getInt(Context context, String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).getInt(key, 0);
    }

    public static  String getString(Context context, String key) {
        // A missing key reads as "", which PhoneCodeUtils treats as not yet saved.
        return context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).getString(key, "");
    }

    public static  String getString(Context context, String key, String def) {
        return context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).getString(key, def);
    }

    public static void delKeyValue(Context context, String key) {
        // Removes the key, so later reads return their defaults.
        context.getSharedPreferences(KEY_CONFIG, Activity.MODE_PRIVATE).edit().remove(key).commit();
    }
}
