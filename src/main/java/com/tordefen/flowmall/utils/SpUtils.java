package com.tordefen.flowmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordefen.flowmall.MyApplication;

/**
 * The app's stored settings and session (user JSON, token, userId, openId, ...), in one
 * SharedPreferences file of the application context.
 */
public class SpUtils {

    private static final String SP_NAME = "flowmall_sp";

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** Returns "" when nothing is stored under the key. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /** Returns false when nothing is stored under the key. */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
