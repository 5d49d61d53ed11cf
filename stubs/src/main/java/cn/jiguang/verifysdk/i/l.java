// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): debug log.
package cn.jiguang.verifysdk.i;

import android.util.Log;

public class l {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
