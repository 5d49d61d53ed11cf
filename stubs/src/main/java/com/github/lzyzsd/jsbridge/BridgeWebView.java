// Stand-in for JsBridge BridgeWebView (not served): a WebView keeping named handlers, with calls in both directions through a JS interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Page to app: the page calls window.WebViewJavascriptBridge.callHandler(name, data, callback), which
 * reaches the JS interface "JsBridgeAndroid".send(name, data, callbackId); the handler's reply goes back
 * to the page's callback. App to page: callHandler(name, data, cb) runs the page handler registered with
 * WebViewJavascriptBridge.registerHandler(name, fn(data, reply)); its reply arrives through
 * JsBridgeAndroid.reply(callbackId, data).
 */
public class BridgeWebView extends WebView {
    public static final String INTERFACE_NAME = "JsBridgeAndroid";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},handlers={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);cbs[id]=cb;}"
            + "JsBridgeAndroid.send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_reply:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);},"
            + "_invoke:function(name,data,id){var h=handlers[name];"
            + "if(h)h(data,function(r){JsBridgeAndroid.reply(id,typeof r==='string'?r:JSON.stringify(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /**
     * If the bridge script is not yet in the page, the guard in the script makes the call a no-op
     * and the callback stays unanswered in the map. JsBridge instead queues calls made before the
     * page has loaded.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "java_" + (++callbackSeq);
        if (callBack != null) callbacks.put(id, callBack);
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._invoke("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ","
                + JSONObject.quote(id) + ");", null);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public final class JsInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    // A name with no registered handler is dropped here, so the page's callback is
                    // never answered. JsBridge hands such messages to its default handler instead.
                    if (handler == null) return;
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String reply) {
                            if (callbackId == null || callbackId.isEmpty()) return;
                            evaluateJavascript("window.WebViewJavascriptBridge._reply("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply) + ");", null);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) callBack.onCallBack(data);
                }
            });
        }
    }
}
