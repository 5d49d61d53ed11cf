/*
 * Maps the language code stored by LanguageSpUtil to a Locale and builds a context configured with
 * it. A code saved through saveSelectLanguage only affects contexts that setLocal builds
 * afterwards.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the stored language (see LanguageSpUtil) to a context.
 */
public class LocalManageUtil {

    private static Locale getSetLocale(Context context) {
        switch (LanguageSpUtil.getInstance(context).getSelectLanguage()) {
            // Codes 1 to 4 pick traditional Chinese, English, Korean and Japanese; 0 and any other
            // value fall to simplified Chinese.
            case 1:
                return Locale.TRADITIONAL_CHINESE;
            case 2:
                return Locale.ENGLISH;
            case 3:
                return Locale.KOREA;
            case 4:
                return Locale.JAPAN;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * Returns a context whose resources use the stored language, for attachBaseContext.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLocale(context);
        // Works on a copy of the current configuration, so only the locale differs and the given
        // context keeps its own configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void saveSelectLanguage(Context context, int select) {
        LanguageSpUtil.getInstance(context).saveLanguage(select);
    }
}
