// Stand-in for JVerification LoginSettings (sign-in service, not rebuilt): options of one loginAuth call; no auth page opens, so none takes effect.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeoutMillis) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
