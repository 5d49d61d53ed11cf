/*
 * Shows the VIP rules page: it sets the title, then on load requests an explanation text chosen by
 * a type parameter and renders the returned HTML into the content view.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

import java.util.HashMap;
import java.util.Map;

public class VipRulesActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_viprule;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText("会员须知");
    }

    @Override
    public void loadData() {
        getExplains();
    }

    private void getExplains() {
        Map<String , Object> map = new HashMap<>();
        // The only request parameter; its value 12 is sent as-is.
        map.put("type", 12);
        RetrofitClient.getInstance().getApi().getExplains(map).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // Html.fromHtml turns the markup into styled text, so tags in the response
                        // are rendered instead of shown literally.
                        mTvContent.setText(Html.fromHtml(s));
                    }
                });
    }
}
