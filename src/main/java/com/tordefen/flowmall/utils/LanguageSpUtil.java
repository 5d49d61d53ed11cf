package com.tordefen.flowmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the language the user picked: 0 simplified Chinese (default), 1 traditional Chinese,
 * 2 English, 3 Korean, 4 Japanese. The same code is sent to the servers as langCode/lan.
 */
public class LanguageSpUtil {

    private static final String SP_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "select_language";

    private final SharedPreferences sp;

    private LanguageSpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static LanguageSpUtil getInstance(Context context) {
        return new LanguageSpUtil(context);
    }

    public int getSelectLanguage() {
        return sp.getInt(KEY_LANGUAGE, 0);
    }

    public void saveLanguage(int select) {
        sp.edit().putInt(KEY_LANGUAGE, select).apply();
    }
}
