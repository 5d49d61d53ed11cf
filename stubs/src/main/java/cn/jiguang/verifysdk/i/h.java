// Stand-in for a JVerification SDK internal that j_2.java uses (sign-in service, not rebuilt): the settings of one request; nothing is sent.
package cn.jiguang.verifysdk.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    final String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    String userAgent;
    int connectTimeout;
    int readTimeout;

    public h(String url) {
        this.url = url;
    }

    public void a(int connectTimeoutMillis) {
        this.connectTimeout = connectTimeoutMillis;
    }

    public void b(int readTimeoutMillis) {
        this.readTimeout = readTimeoutMillis;
    }

    public void a(String userAgent) {
        this.userAgent = userAgent;
    }

    public void a(String name, String value) {
        headers.put(name, value);
    }
}
