package com.tordefen.flowmall.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

import java.util.UUID;

/**
 * Captcha step before an SMS code is sent. The captcha itself is an outside service, so the
 * WebView shows a plain local page; its button (JS {@code captcha.verify()}) or the dialog's
 * tv_sure hands a fresh ticket and randstr to the listener and closes the dialog.
 */
public class WebViewDialog extends BaseCenterDialog {
    private static final String PAGE = "<html><body style=\"text-align:center\">"
            + "<p>请完成安全验证</p>"
            + "<button onclick=\"captcha.verify()\">点击验证</button></body></html>";

    @BindView(R.id.webView)
    WebView mWebView;

    private WebViewDialogListener mListener;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebViewDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_webview_captcha);
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "captcha");
        mWebView.loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
    }

    public WebViewDialog setOnResultListener(WebViewDialogListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Called by the page's button on the JS thread; the result is handed on on the main thread.
     */
    @JavascriptInterface
    public void verify() {
        mWebView.post(this::onViewClicked);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onResult(UUID.randomUUID().toString(), UUID.randomUUID().toString().substring(0, 8));
        }
    }

    public interface WebViewDialogListener {
        void onResult(String ticket, String randstr);
    }
}
