// Stand-in for JVerification AuthPageEventListener (sign-in service, not rebuilt): auth-page events.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
