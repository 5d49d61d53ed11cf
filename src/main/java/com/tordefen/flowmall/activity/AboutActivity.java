/*
 * Shows an about-us page. It sets the top bar title, then asks the API for the about-us content
 * and renders the returned HTML string into a text view. The request runs through the
 * RxScheduler.Flo_io_main transform. It is tied to the activity through bindAutoDispose, and
 * BaseSubscriber hands a successful result to onHandleSuccess.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AboutUsBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

/**
 * About us
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window's decor view, so the layout must already be
        // set when this runs, which is why it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(com.tordefen.flowmall.R.string.about_us));
    }

    @Override
    public void loadData() {
        aboutUs();
    }

    //关于我们
    private void aboutUs() {
        RetrofitClient.getInstance().getApi().aboutUs()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<AboutUsBean>(this) {
                    @Override
                    public void onHandleSuccess(AboutUsBean bean, String msg) {
                        // The content field holds HTML markup, which Html.fromHtml turns into
                        // styled text instead of showing the raw tags.
                        mTvContent.setText(Html.fromHtml(bean.getContent()));
                    }
                });
    }

}
