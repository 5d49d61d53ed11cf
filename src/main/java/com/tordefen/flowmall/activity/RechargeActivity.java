/*
 * Lets the user top up an account through Alipay. On load it fetches the minimum recharge amount
 * and shows it in the amount field's hint. On confirm it checks the typed amount against that
 * minimum, asks the server for an order string, and hands that string to the Alipay PayTask on a
 * worker thread. The pay result comes back to the main thread through mHandler, which shows a
 * toast and closes the screen on success. minRecharge is the state shared between the fee request
 * and the confirm check.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.PayResult;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.alipay.sdk.app.PayTask;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BaseActivity {
    /**
     * Message tag that mHandler matches to recognise a pay result posted from the worker thread in
     * alipay.
     */
    private final static int SDK_PAY_FLAG = 1;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.recharge));
        EditTextButtonUtils.addTextChangedListener(mEtMoney, mBtnSure);
        EditTextUtils.afterDotTwo(mEtMoney);
    }

    @Override
    public void loadData() {
        getFee();
    }

    /**
     * Requests the fee settings with type 1. On success it stores getRa() as the minimum and
     * formats it into the amount hint. It is called from loadData, and again from btnSure while
     * the minimum is still empty.
     */
    private void getFee() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        RetrofitClient.getInstance().getApi().getFee(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {
                    @Override
                    public void onHandleSuccess(FreeBean freeBean, String msg) {
                        minRecharge = freeBean.getRa();
                        mEtMoney.setHint(String.format(getString(R.string.recharge_low), freeBean.getRa()));
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_sure, R.id.tv_transfer_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                btnSure();
                break;
            case R.id.tv_transfer_money:
                start( PayInfoActivity.class);
                break;
        }
    }

    /**
     * Minimum recharge as text, empty until getFee succeeds; btnSure treats empty as "not loaded
     * yet".
     */
    private String minRecharge = "";

    /**
     * If the minimum hasn't arrived, a tap only re-requests it and returns. Otherwise both values
     * are compared as BigDecimal, so decimal text compares exactly. With a minimum of "10", an
     * entry of "9.99" gives compareTo -1 and a warning toast, while "10.00" gives 0 and goes on to
     * payment.
     */
    private void btnSure() {
        if (TextUtils.isEmpty(minRecharge)) {
            getFee();
            return;
        }
        BigDecimal b = new BigDecimal(mEtMoney.getText().toString());
        BigDecimal m = new BigDecimal(minRecharge);
        if (b.compareTo(m) < 0) {
            ToastUtil.showCenterToast(String.format(getString(R.string.recharge_low), minRecharge), ToastUtil.ToastType.WARN);
            return;
        }
        rechargeAliPay();
    }

    private void rechargeAliPay() {
        Map<String, Object> params = new HashMap<>();
        // The amount is sent as the raw field text, the same string that passed the minimum check.
        params.put("amount", mEtMoney.getText().toString());
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().alipayRecharge(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String o, String msg) {
                        // The success payload is used as the Alipay order string and passed
                        // unchanged to alipay.
                        alipay(o);
                    }
                });
    }

    public void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 returns the Alipay result fields as a map only once the payment flow has
                // ended, which is why it runs on this separate thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is handed to mHandler because the toast and finish in handleMessage
                // must run on the main thread, not on this worker thread.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity,
     * the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCenterToast("充值成功", ToastUtil.ToastType.SUCCESS);
                        // Only the success status closes the screen. Any other status keeps the
                        // user here, with the status code appended to the failure toast.
                        finish();
                    } else {
                        ToastUtil.showCenterToast("充值失败" + resultStatus, ToastUtil.ToastType.WARN);
                    }
                    break;
                }
            }
        }
    };
}
