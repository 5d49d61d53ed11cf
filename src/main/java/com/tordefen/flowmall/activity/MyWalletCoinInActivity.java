/*
 * Shows where to send a deposit of the coin chosen by the "type" extra: the user's bound address
 * for that coin as sender, and ethAddress as the destination, shown as text, QR code and a copy
 * button. initView fills the texts from the stored user. loadData fetches myInfo, replaces
 * mUserBean and reruns initView so both addresses come from the server, then draws the QR code.
 * The QR code therefore appears only after that reply.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.CopyUtils;

/**
 * Deposit of USDT, MG or ADS (the "type" extra of MyWalletDetailActivity): shows the user's bound
 * address to send from and the platform address (ethAddress) to send to, as text and QR code, with
 * a copy button. The addresses come from a fresh myInfo, since the stored user predates a binding.
 */
public class MyWalletCoinInActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_bind_address)
    TextView mTvBindAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_ewm)
    ImageView mIvEwm;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MyWalletCoinInActivity.class);
        intent.putExtra("type", type);
        // Opened for a result with request code 100.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_in;
    }

    @Override
    public void initView() {
        String unit;
        String bound;
        // Any type other than MG or ADS, including a missing extra, falls to USDT.
        switch (getIntent().getIntExtra("type", MyWalletDetailActivity.USDT)) {
            case MyWalletDetailActivity.MG:
                unit = getString(R.string.mg);
                bound = mUserBean.getMgAddress();
                break;
            case MyWalletDetailActivity.ADS:
                unit = getString(R.string.ads);
                bound = mUserBean.getAdsAddress();
                break;
            default:
                unit = getString(R.string.usdt);
                bound = mUserBean.getUsdtAddress();
                break;
        }
        mTobBarTitle.setText(getString(R.string.coin_in, unit));
        mTvBindAddress.setText(getString(R.string.coin_in_from, bound));
        mTvAddress.setText(mUserBean.getEthAddress());
    }

    @Override
    public void loadData() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean user, String msg) {
                        mUserBean = user;
                        // Running initView again only rewrites texts, since it reads the intent
                        // and mUserBean and adds no listeners.
                        initView();
                        // The code is 150 dp converted to pixels, drawn in black, and holds the
                        // same ethAddress the copy button copies.
                        mIvEwm.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(user.getEthAddress(),
                                BGAQRCodeUtil.dp2px(MyWalletCoinInActivity.this, 150), Color.BLACK));
                    }
                });
    }

    @OnClick(R.id.tv_copy)
    public void onClick() {
        // Copies the text as shown, so before myInfo returns it is the stored user's ethAddress.
        CopyUtils.copy(this, mTvAddress.getText().toString());
    }
}
