/*
 * Shows an explanation page in a WebView. When the base class calls loadData, an explanation
 * request with type 11 goes out. On success the returned HTML is edited so images span the page
 * width, and is then rendered in the web view. The back row simply finishes the activity.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * 农场说明
 */
public class FarmWebActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.ll_back1})
    public void onClick() {
        finish();
    }
    @Override
    public void initView() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_farm;
    }

    @Override
    public void loadData() {
        getExplains();
    }


    private void getExplains() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("type", 11);
        RetrofitClient.getInstance()
                .getApi()
                .getExplains(bodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String s, String rtnMsg) {



                        // Every occurrence of "<img" is prefixed with a margin-free body tag and
                        // given width 100% with automatic height, so pictures scale to the screen
                        // width instead of overflowing it.
                        String html= s.replace("<img","<body style=\"margin: 0; padding: 0\" >  <img height=\"auto\"; width=\"100%\"" );

                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                    }
                });

    }
}
