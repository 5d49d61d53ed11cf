/*
 * Shows the bank account to pay into for an offline remittance, along with the amount due that the
 * caller passes in the Intent. open starts the screen for a result with request code 100. initView
 * fills the title and amount and may show a PayTipDialog. loadData asks the server for the
 * remittance info and fills the bank, account name, account number and quota views when the
 * request succeeds. The copy control puts the displayed account number on the clipboard, and the
 * commit button passes the orderId on to RemittanceActivity and closes this screen.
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
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.PayTipDialog;

/**
 * 汇款信息
 */
public class PayInfoActivity extends BaseActivity {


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
     * Uses startActivityForResult with request code 100, so the caller's onActivityResult must
     * check for 100. The price string is shown unchanged after the currency sign: "99.00" becomes
     * 应支付 ￥99.00.
     */
    public static void open(Activity activity, String price, String orderId, int from) {
        Intent intent = new Intent(activity, PayInfoActivity.class);
        intent.putExtra("amount", price);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void initView() {
        tobBarTitle.setText("支付信息");
        tv_amount.setText("应支付 ￥" + getIntent().getStringExtra("amount"));
        // getIntExtra falls back to -1 when the from extra is absent. The tip dialog therefore
        // shows for every caller except one that passed 1.
        if (getIntent().getIntExtra("from", -1) != 1) {
            PayTipDialog dialog = new PayTipDialog(this);
            dialog.show();
        }
    }

    @Override
    public void loadData() {
        offlineRemittanceInfo();
    }

    private void offlineRemittanceInfo() {
        // The request goes through RxScheduler.Flo_io_main and bindAutoDispose before subscribing.
        // Only the success callback is overridden here; on success the four text views are
        // replaced with the server values.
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
                        // tip19 is used as a format string with the quota as its only argument. A
                        // resource with more than one specifier would make String.format throw.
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
                // The literal 1 and the orderId received by open are passed on. finish() then
                // removes this screen, so going back from RemittanceActivity skips it.
                RemittanceActivity.open(this, 1, getIntent().getStringExtra("orderId"));
                finish();
                break;
            case R.id.tv_copy_num:
                // copy's boolean picks a success or error toast, so an empty account number shows
                // the error toast.
                if (copy()) {
                    ToastUtil.showCenterToast(getString(R.string.copy_success), ToastUtil.ToastType.SUCCESS);
                } else {
                    ToastUtil.showCenterToast(getString(R.string.copy_error), ToastUtil.ToastType.ERROR);
                }
                break;
        }
    }

    /**
     * Returns false without touching the clipboard while the account number text is empty. It also
     * returns false if getting the clipboard service or setting the clip throws.
     */
    private boolean copy() {
        if (TextUtils.isEmpty(tvAccountNum.getText().toString())) {
            return false;
        }
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description. The copied text is the account number
            // exactly as displayed.
            ClipData mClipData = ClipData.newPlainText("Label", tvAccountNum.getText().toString());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
