// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): body encryption is not provided.
package cn.jiguang.verifysdk.i;

public class b {
    public static String a(String body, String appKey, String password) {
        throw new UnsupportedOperationException("verification service is not available");
    }

    public static String b(String content, String appKey, String password) {
        throw new UnsupportedOperationException("verification service is not available");
    }
}
