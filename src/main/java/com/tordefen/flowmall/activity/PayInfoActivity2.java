/*
 * Shows the bank account for an offline remittance, in the same layout as the other pay-info
 * screen, but with the amount line blank and no tip dialog. loadData requests the remittance info
 * and, on success, fills the bank, account name, account number and quota views. The copy control
 * copies the displayed account number to the clipboard. The commit button opens
 * RemittanceActivity1 with mode 1 and closes this screen, ignoring taps that FastClickUtils
 * reports as too quick.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.RemittanceBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.ToastUtil;

/**
 * 汇款信息
 */
public class PayInfoActivity2 extends BaseActivity {


    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_quo)
    TextView tvQuo;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Starts the screen with startActivityForResult and request code 100, so the caller receives
     * the result under that code.
     */
    public static void open(Activity activity, String price, String orderId, int from) {
        Intent intent = new Intent(activity, PayInfoActivity2.class);
        intent.putExtra("amount", price);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void initView() {
        tobBarTitle.setText("支付信息");
        // The amount view is set to an empty string, so nothing is shown in that line whatever was
        // passed to open.
        tv_amount.setText("");
    }

    @Override
    public void loadData() {
        offlineRemittanceInfo();
    }

    private void offlineRemittanceInfo() {
        // Subscribes through RxScheduler.Flo_io_main and bindAutoDispose. Only the success path is
        // handled here, and it overwrites the bank, account name, account number and quota views.
        RetrofitClient.getInstance().getApi()
                .offlineRemittanceInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<RemittanceBean>(this) {
                    @Override
                    public void onHandleSuccess(RemittanceBean remittanceBean, String msg) {
                        tvBank.setText(remittanceBean.getBank());
                        tvAccountName.setText(remittanceBean.getBankName());
                        tvAccountNum.setText(remittanceBean.getBankCard());
                        // The quota is the single argument to the tip19 format string. Extra
                        // specifiers in that resource would make String.format throw.
                        tvQuo.setText(String.format(getString(R.string.tip19), remittanceBean.getQuota()));
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_info;
    }

    @OnClick({R.id.tv_copy_num, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // This check comes on top of the DebouncingOnClickListener set by the binding. A
                // tap that FastClickUtils counts as fast returns before anything is opened or
                // finished.
                if (FastClickUtils.isFastClick()) return;
                // Only the mode value 1 is passed; RemittanceActivity1 receives no order id from
                // here.
                RemittanceActivity1.open(this, 1);
                finish();
                break;
            case R.id.tv_copy_num:

                if (copy()) {
                    ToastUtil.showCenterToast(getString(R.string.copy_success), ToastUtil.ToastType.SUCCESS);
                } else {
                    ToastUtil.showCenterToast(getString(R.string.copy_error), ToastUtil.ToastType.ERROR);
                }
                break;
        }
    }

    /**
     * Returns false when the account number view is empty or when any exception is thrown while
     * getting the clipboard or setting the clip. Otherwise it returns true after placing the text.
     */
    private boolean copy() {
        if (TextUtils.isEmpty(tvAccountNum.getText().toString())) {
            return false;
        }
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tvAccountNum.getText().toString());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
