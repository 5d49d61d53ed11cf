// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): event trace, logged.
package cn.jiguang.verifysdk.test;

import android.util.Log;

public class a_2 {
    public static void f(int code, String what, String detail) {
        Log.d("JVerification", code + " " + what);
    }
}
