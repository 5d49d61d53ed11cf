// Stand-in for JVerification VerifyListener (sign-in service, not rebuilt): receives the one-click login result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String message, String operator);
}
