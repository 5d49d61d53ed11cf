/*
 * Shows the evidence-service explanation and routes to applying or to the records. initView sets
 * the bar texts and wires the right text to YbqRecordActivity. loadData fetches the explanation
 * HTML of type 13 and writes it into the WebView. The back and apply buttons are handled by
 * onViewClicked.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Evidence service (存证) introduction: the explanation page, "apply" leads to YbqInfoActivity and
 * the right text to the records.
 */
public class YbqActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ybq;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.ybq_title);
        tobBarRightText.setText(R.string.czjl);
        tobBarRightText.setOnClickListener(v -> start(YbqRecordActivity.class));
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        // Type 13 selects this service's text from getExplains.
        map.put("type", 13);
        RetrofitClient.getInstance().getApi().getExplains(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String html, String msg) {
                        // The HTML is loaded from a string with no base URL, so relative links in
                        // it have nothing to resolve against.
                        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_apply_ybq})
    public void onViewClicked(View view) {
        // Only the apply button starts an activity; every other bound click, which is the back
        // arrow, closes the screen.
        if (view.getId() == R.id.tv_apply_ybq) {
            start(YbqInfoActivity.class);
        } else {
            finish();
        }
    }
}
