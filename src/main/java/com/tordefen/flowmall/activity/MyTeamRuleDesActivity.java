/*
 * Shows the team rules text. initView sets the title, and loadData calls getExplains to request
 * the explanation content with type 2. On success it shows the returned string as HTML in
 * tv_content.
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

/**
 * 规则说明
 */
public class MyTeamRuleDesActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team_rule;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.rule_des));
    }

    @Override
    public void loadData() {
        getExplains();

    }

    private void getExplains() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        RetrofitClient.getInstance().getApi().getExplains(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String msg) {
                        // Html.fromHtml turns the markup in the response into styled text; a
                        // string without tags shows as it is.
                        mTvContent.setText(Html.fromHtml(data));
                    }
                });
    }
}
