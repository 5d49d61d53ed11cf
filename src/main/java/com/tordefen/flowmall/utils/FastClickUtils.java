package com.tordefen.flowmall.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a tap within 1 second of the last accepted one counts as fast.
 */
public class FastClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
