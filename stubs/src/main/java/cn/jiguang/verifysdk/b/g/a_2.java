// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): request progress callback.
package cn.jiguang.verifysdk.b.g;

public interface a_2 {
    void a();

    void b();
}
