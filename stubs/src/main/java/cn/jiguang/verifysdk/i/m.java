// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): key handling is not provided.
package cn.jiguang.verifysdk.i;

import java.security.interfaces.RSAPublicKey;

public class m {
    public static RSAPublicKey a(String key) {
        throw new UnsupportedOperationException("verification service is not available");
    }

    public static String a(String text, RSAPublicKey key) {
        throw new UnsupportedOperationException("verification service is not available");
    }
}
