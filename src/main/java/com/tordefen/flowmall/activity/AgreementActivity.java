/*
 * Shows a titled web page or agreement text in a WebView. The title always comes from the "title"
 * extra. If a "url" extra is present, that page is loaded directly. Otherwise the agreement text
 * is fetched using the "type" extra and the user id, and then rendered as HTML. startWeb builds
 * the url form of the launch Intent and does not set "type".
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tobBarTitle)
    TextView mTobBarTitle;
    @BindView(R.id.webView)
    WebView mWebView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("url");
        // A url skips the network call entirely, even when a "type" extra is also present.
        if (url != null) {
            mWebView.loadUrl(url);
            return;
        }
        agreement();
    }

    private void agreement() {
        // Sends an empty string in place of the user id when there is no user, so the request can
        // still be made while signed out.
        RetrofitClient.getInstance().getApi()
                .getAgreement(getIntent().getStringExtra("type"),getUserBean()==null?"":getUserBean().getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String str, String msg) {
                        // The response is treated as an HTML document in UTF-8. With a null base
                        // URL, its relative links have no origin to resolve against.
                        mWebView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Fills only "title" and "url", so an activity started this way always takes the direct-load
     * path in loadData.
     */
    public static void startWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
