// Stand-in for JVerification (sign-in service, not rebuilt): one-click carrier login is never available; loginAuth answers a failure code.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** The "could not get a login token" code: not 6000 (success) and not 6002 (user closed the page). */
    public static final int CODE_UNAVAILABLE = 6001;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onResult(CODE_UNAVAILABLE, "一键登录不可用", "");
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }
}
