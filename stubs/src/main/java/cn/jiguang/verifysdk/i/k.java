// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): the verification server is not reachable here.
package cn.jiguang.verifysdk.i;

public class k {

    public static i a(h request, String body, a_2 listener) {
        throw new UnsupportedOperationException("verification service is not available");
    }

    public interface a_2 {
        void a();

        void b();
    }
}
