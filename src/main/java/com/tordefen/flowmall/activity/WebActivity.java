/*
 * Shows a web page in an AgentWeb view placed inside ll_content. startWeb passes a title and a url
 * as intent extras. initView reads them, sets the toolbar title, starts loading the url and then
 * adjusts zoom settings. The pause, resume and destroy callbacks are forwarded to the web view.
 * MyWebViewClient closes the screen when a navigation targets a url containing "sych.back", and
 * the chrome client keeps the page's reported title in mTitle.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.utils.LogUtils;
import com.just.agentweb.AgentWeb;

/**
 * 自定义Web页面
 */

public class WebActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    private AgentWeb mAgentWeb;
    /**
     * Starts empty and is overwritten with each title the loaded page reports.
     */
    private String mTitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // Both extras come from startWeb. If the title is absent, getStringExtra returns null and
        // the toolbar text ends up empty.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        LogUtils.i("OkHttp", url);
        mTobBarTitle.setText(title);
        // -1 is MATCH_PARENT in both directions, so the web view fills ll_content. The default
        // indicator is the loading bar, tinted with color_F45654.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(R.color.color_F45654)
                .setWebViewClient(new MyWebViewClient())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        LogUtils.i("OkHttp", title);
                        mTitle = title;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        // These settings are applied after go(url) has already started the load, on the same
        // WebView instance.
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onPause() {
        // mAgentWeb is created in initView, so these callbacks depend on initView having run
        // before them.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * WebView客户端：地址包含 sych.back 时关闭页面
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("OkHttp", "shouldOverrideUrlLoading" + url);
            // Plain substring match, so "sych.back" anywhere in the url, including the query,
            // closes the page. Returning false lets the WebView go on loading the url while the
            // activity finishes.
            if (url.contains("sych.back")){
                finish();
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Newer Android versions call this request-based overload and older ones call the String
         * overload above, so both carry the same check.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.i("OkHttp", "RequiresApi"+request.getUrl().toString());
            if (request.getUrl().toString().contains("sych.back")){
                finish();
                return false;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 打开Web页面
     *
     * @param con   上下文
     * @param title 标题
     * @param url   跳转路径
     */
    public static void startWeb(Context con, String title, String url) {
        // The extra keys "title" and "url" must match the ones initView reads.
        Intent pickTeacherFun = new Intent(con, WebActivity.class);
        pickTeacherFun.putExtra("title", title);
        pickTeacherFun.putExtra("url", url);
        con.startActivity(pickTeacherFun);
    }
}
