/*
 * Shows a web page inside the fragment. newInstance stores the address in the arguments Bundle
 * under "url". initView builds a WebView with JavaScript and DOM storage on, fills mLlContent with
 * it and loads that address. onDestroyView detaches and destroys the view it made.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseFragment;

/**
 * A page that shows the web address given in its "url" argument, in a WebView placed in
 * ll_content.
 */
public class WebFragment extends BaseFragment {

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private WebView mWebView;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView(View view) {
        mWebView = new WebView(mContext);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links open inside this WebView rather than in an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mLlContent.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A fragment made without newInstance may have no arguments or no "url"; then nothing is
        // loaded and the page stays blank.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        // The view is removed from its parent before destroy, and nulling the field makes a
        // repeated call skip this block.
        if (mWebView != null) {
            mLlContent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
