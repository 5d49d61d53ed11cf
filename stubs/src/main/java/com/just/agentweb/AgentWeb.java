// Stand-in for AgentWeb (not served): puts a WebView with a load indicator into the given parent, hands address changes to the given client and loads the address.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class AgentWeb {
    private final WebView webView;
    private final AgentWebSettings settings;
    private final WebLifeCycle lifeCycle;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(AgentBuilder builder) {
        FrameLayout frame = new FrameLayout(builder.activity);
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final View indicator = new View(builder.activity);
        indicator.setBackgroundColor(builder.indicatorColor);
        indicator.setVisibility(View.GONE);
        int height = (int) (2 * builder.activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        // Only the two URL-override methods are forwarded to the given client. Its onPageStarted,
        // onPageFinished and error callbacks are never called, whereas AgentWeb passes every
        // callback on to it.
        final WebViewClient client = builder.webViewClient;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client != null ? client.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client != null ? client.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                indicator.setVisibility(View.GONE);
            }
        });
        if (builder.chromeClient != null) webView.setWebChromeClient(builder.chromeClient);
        builder.parent.addView(frame, builder.layoutParams);
        settings = new AgentWebSettings(webView);
        lifeCycle = new WebLifeCycle(webView);
    }

    /**
     * Returns this unchanged. In AgentWeb, ready() finishes setup and returns the object whose
     * go() loads the address.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public AgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = 0xFF01BE5C;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The indicator colour, given as a colour resource. */
        public AgentBuilder useDefaultIndicator(int colorRes) {
            this.indicatorColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /** The page's own client; it decides on each address the page moves to. */
        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
