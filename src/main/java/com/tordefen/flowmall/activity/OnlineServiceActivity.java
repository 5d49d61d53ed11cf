/*
 * Shows customer-service contact details. loadData requests the about-us data once. On success,
 * setData loads the image from getWorkWx() into mIvEwm through GlideUtil, and writes the working
 * hours into the service_time format string. The screen has no clicks of its own and does not
 * refresh.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AboutUsBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;

/**
 * 在线客服界面
 */
public class OnlineServiceActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.iv_ewm)
    ImageView mIvEwm;
    @BindView(R.id.tv_workTime)
    TextView mTvWorkTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.service));
    }

    @Override
    public void loadData() {
        aboutUs();
    }

    private void aboutUs() {
        RetrofitClient.getInstance().getApi().aboutUs().compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<AboutUsBean>(this) {
                    @Override
                    public void onHandleSuccess(AboutUsBean aboutUsBean, String message) {
                        // If the request fails, setData is not called, and the image and
                        // working-hours text stay as the layout defines them.
                        setData(aboutUsBean);
                    }
                });
    }

    private void setData(AboutUsBean aboutUsBean) {
        GlideUtil.load(this, aboutUsBean.getWorkWx(), mIvEwm);
        // getWorkTime() fills the placeholder in the service_time resource, so the surrounding
        // wording comes from the string resource.
        mTvWorkTime.setText(String.format(getResources().getString(R.string.service_time), aboutUsBean.getWorkTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
