/*
 * Shows a wallet screen with the user's available, frozen and total balances, current and previous
 * price, a rate, a price trend chart and a banner, plus eight tappable actions. Loading is a
 * chain: loadData calls myInfo, whose success replaces mUserBean and then calls marketTrend, whose
 * success fills the price views, chart and banner and stores mMarketTrendBean for the switch
 * button. Every return from a started activity reruns the whole chain through onActivityResult.
 * Five of the eight actions first call unActive(), and some also unRealNameAuth(), and stop when
 * either returns true.
 */
package com.tordefen.flowmall.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MarketBannerBean;
import com.tordefen.flowmall.bean.MarketTrendBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.LineChartUtil;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CalculatorDialog;
import com.tordefen.flowmall.view.dialog.CopyWalletAddressDialog;
import com.tordefen.flowmall.view.dialog.RechargePsrDialog;
import com.tordefen.flowmall.view.dialog.WarnDialog;
import com.tordefen.flowmall.widget.ImageAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")

public class StorageWalletActivity extends BaseActivity {



    /**
     * Requested together at runtime by startScanEwm; the scan screen is only opened from the
     * granted callback.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.tv_real_time_unit_price)
    TextView mTvRealTimeUnitPrice;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;
    @BindView(R.id.tv_yesterday_unit_price)
    TextView mTvYesterdayUnitPrice;
    @BindView(R.id.tv_available_psr)
    TextView mTvAvailablePsr;
    @BindView(R.id.tv_freezing_psr)
    TextView mTvFreezingPsr;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_my_blockchain_address)
    LinearLayout mLlMyBlockchainAddress;
    @BindView(R.id.tv_ljzfb)
    TextView mTvLjzfb;
    @BindView(R.id.tv_all_num)
    TextView mTvAllNum;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.ll_h_s)
    LinearLayout mLlHS;
    /**
     * Null until the first marketTrend success; the switch case reads week and month rates from it
     * and does nothing while it is null.
     */
    private MarketTrendBean mMarketTrendBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage;
    }

    @Override
    public void initView() {


    }

    @Override
    public void loadData() {
        // Only myInfo is called here; marketTrend runs from its success callback, so trend data
        // loads only after a successful user refresh.
        myInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play runs only while the activity is visible, paired with the stop in
        // onStop.
        mBanner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stop();
    }

    public void myInfo() {
        // mUserBean must already be set when loadData runs, since its id is read before any
        // request is made.
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean resultBean, String msg) {
                        // Replaces the shared user object, so later clicks such as the address
                        // dialog and the recharge request use the refreshed data.
                        mUserBean = resultBean;
                        // Concatenating with an empty string turns each balance value into text
                        // for setText.
                        mTvAvailablePsr.setText("" + mUserBean.getEthBalance());
                        mTvFreezingPsr.setText("" + mUserBean.getEthBalanceFrozen());
                        mTvAllNum.setText("" + mUserBean.getEthBalanceTotal());
                        // Because the trend request starts here, a failed myInfo leaves the price,
                        // chart and banner views unchanged.
                        marketTrend();
                    }
                });
    }

    public void marketTrend() {
        RetrofitClient.getInstance().getApi().marketTrend(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MarketTrendBean>(this) {
                    @Override
                    public void onHandleSuccess(MarketTrendBean resultBean, String msg) {
                        // Kept so the switch button can flip between this bean's week and month
                        // totals without another request.
                        mMarketTrendBean = resultBean;
                        mTvYesterdayUnitPrice.setText("" + resultBean.getYesterdayPrice());
                        mTvRealTimeUnitPrice.setText("" + resultBean.getNowPrice());
                        // The rate gets a percent suffix, so a rate of 2.5 shows as 2.5%.
                        mTvIncrease.setText(resultBean.getRate() + "%");
                        // Resets the label to the zzfb string to match the week rate written next;
                        // after a reload this undoes any earlier switch to the month rate.
                        mTvSwitch.setText(getString(R.string.zzfb));
                        mTvLjzfb.setText(resultBean.getWeekPriceTotalRate() + "%");
                        LineChartUtil.initLineData(mLineChart, resultBean.getTrends());
                        // Runs on every successful load, so each reload sets a fresh adapter and
                        // click listener on the same banner.
                        initBanner(resultBean);
                    }
                });
    }

    private void initBanner(MarketTrendBean resultBean) {
        // Corner radius is 5 dp converted to pixels for the device density.
        mBanner.setIndicator(new CircleIndicator(this)).setBannerRound(DensityUtil.dip2px(this, 5))
                .setAdapter(new ImageAdapter(resultBean.getMarketBanners()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Every banner item, whatever its data or position, opens
                        // MyWalletActivity.
                        start(MyWalletActivity.class);
                    }
                });
    }


    /**
     * Checks run in order and the first match shows its warning and stops: storage status 0, then
     * real status 0, then quota flag 1. Only when none match does EduActivity open with the banner
     * type as "typed", a fixed "type" of 2 and request code 100.
     */
    private void clickBanner(MarketBannerBean marketBannerBean) {
        if (mUserBean.getStorageStatus() == 0) {
            new WarnDialog(this).setTvMessage(getString(R.string.unactive1)).show();
            return;
        }
        if (mUserBean.getRealStatus() == 0) {
            new WarnDialog(this).setTvMessage(getString(R.string.unrealname)).show();
            return;
        }
        if (mUserBean.getIsExamineQuota() == 1) {
            new WarnDialog(this).setTvMessage(getString(R.string.have_edu)).show();
            return;
        }
        Intent intent = new Intent(this, EduActivity.class);
        intent.putExtra("typed", marketBannerBean.getType());
        intent.putExtra("type", 2);
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the annotated views up in the window's decor view; a missing required view
        // throws.
        ButterKnife.bind(this);
        // Requests a translucent status bar with alpha 0 and no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @OnClick({R.id.ll_my_blockchain_address, R.id.tv_recharge, R.id.tv_sd, R.id.tv_switch, R.id.tv_tiqu, R.id.tv_calculator, R.id.ll_scan, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_blockchain_address://        我的区块链地址
                if (unActive()) {
                    return;
                }

                // Uses the eth address from the latest mUserBean, which myInfo refreshes on each
                // load.
                new CopyWalletAddressDialog(StorageWalletActivity.this)
                        .setAddress(mUserBean.getEthAddress()).show();
                break;
            case R.id.ll_record://        交易记录
                // Records open without any activation or real-name check.
                start(new Intent(this, BillActivity.class).putExtra("type", 5));
                break;
            case R.id.ll_scan://        扫一扫
                if (unActive()) {
                    return;
                }
                startScanEwm();
                break;
            case R.id.tv_calculator://        计算器
                // Passes the real-time price exactly as displayed, so before marketTrend succeeds
                // the calculator gets the layout's initial text.
                CalculatorDialog calculatorDialog = new CalculatorDialog(this, "" + mTvRealTimeUnitPrice.getText().toString());
                calculatorDialog.show();
                break;
            case R.id.tv_recharge://        充值
                if (unActive()) {
                    return;
                }
                // The dialog callback receives the dialog and the entered text; the dialog is
                // closed before that text is sent as the recharge amount.
                new RechargePsrDialog(StorageWalletActivity.this, 1).setClickListener((d, s) -> {
                    d.dismiss();
                    psrRechargeOrExtract(s);
                }).show();
                break;
            case R.id.tv_sd://        闪电
                if (unActive()) {
                    return;
                }
                // Activation is checked before real-name status, so an inactive user only ever
                // sees the activation response.
                if (unRealNameAuth()) {//实名判断
                    return;
                }
                FlashActivity.enter(StorageWalletActivity.this);


                break;
            case R.id.tv_switch://        切换
                // trend data not loaded yet
                if (mMarketTrendBean == null) {
                    break;
                }
                // The label text holds the state: reading zzfb, a tap shows yzfb with the month
                // rate; reading yzfb, a tap returns to zzfb with the week rate; any other text
                // leaves both views as they are.
                if (mTvSwitch.getText().toString().equals(getString(R.string.zzfb))) {
                    mTvSwitch.setText(getString(R.string.yzfb));
                    mTvLjzfb.setText(mMarketTrendBean.getMonthPriceTotalRate() + "%");
                } else if (mTvSwitch.getText().toString().equals(getString(R.string.yzfb))) {
                    mTvSwitch.setText(getString(R.string.zzfb));
                    mTvLjzfb.setText(mMarketTrendBean.getWeekPriceTotalRate() + "%");
                }
                break;
            case R.id.tv_tiqu://        提取

                if (unActive()) {
                    return;
                }
                startForResult(MyWalletPsrOutActivity.class);


                break;
            default:
                break;

        }
    }

    private void psrRechargeOrExtract(String amount) {
        // The amount is sent as the raw dialog string with no parsing here; type is fixed at 1
        // because only the recharge dialog calls this.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("amount", amount);
        map.put("type", 1);// 0提现,1充值
        RetrofitClient.getInstance().getApi().psrRechargeOrExtract(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String resultBean, String msg) {
                        // The string returned by the server is handed to MgPayUtil to continue the
                        // payment.
                        MgPayUtil.walletGoldPayActivity(StorageWalletActivity.this, resultBean);
                    }
                });
    }

    private void toBrowser(String url) {
        // Opens url with ACTION_VIEW; startActivity throws ActivityNotFoundException when no
        // installed app handles it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    private void startScanEwm() {
        // Runtime permissions only exist from API 23 (M), so older devices go straight to the
        // scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startScan();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        startScan();
                    })
                    .onDenied(data -> {
                        // The toast appears only for a permanently denied permission; an ordinary
                        // denial ends silently and the user can tap scan again.
                        if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
                            ToastUtil.showShortToast("部分功能被禁止，被禁止的功能将无法使用");
                        }

                    }).start();
        }
    }

    private void startScan() {
        // The real-name check sits here, after the permission step, so it applies on both API
        // paths.
        if (unRealNameAuth()) {//实名判断
            return;
        }
        // Request code 100 is shared with the EduActivity launch; onActivityResult does not tell
        // them apart.
        startActivityForResult(new Intent(this, ScanEwmActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads user and trend data for every result, whatever the request or result code,
        // including a cancelled scan.
        myInfo();
    }
}
