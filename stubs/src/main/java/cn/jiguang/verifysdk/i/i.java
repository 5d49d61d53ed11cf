// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): a reply's status code and body.
package cn.jiguang.verifysdk.i;

public class i {
    private final int code;
    private final String content;

    public i(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int b() {
        return code;
    }

    public String a() {
        return content;
    }
}
