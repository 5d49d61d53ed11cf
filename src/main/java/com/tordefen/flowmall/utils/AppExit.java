package com.tordefen.flowmall.utils;

import android.app.Activity;

/**
 * Log out: drops the stored session (user, token, userId, openId) and closes the tracked screens.
 */
public class AppExit {

    public static void exit(Activity activity) {
        SpUtils.remove("user");
        SpUtils.remove("token");
        SpUtils.remove("userId");
        SpUtils.remove("openId");
        ActivityManager.getAppManager().finishAllActivity();
    }
}
