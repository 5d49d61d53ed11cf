// Stand-in for JsBridge BridgeHandler (not served): a named handler the page calls with data and a callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
