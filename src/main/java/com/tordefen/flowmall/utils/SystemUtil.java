package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts the H5 apps ask for.
 */
public class SystemUtil {

    /** The phone model, e.g. "Pixel 5". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The device's Android id, stable for this app on this device. */
    public static String getUniqueID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
