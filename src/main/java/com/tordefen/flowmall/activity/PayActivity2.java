/*
 * Pays an order named by a VIEW intent's orderId and amount query parameters, using the user's pay
 * password. initView loads the stored user, logs and parses the URI, then opens a pay-password
 * dialog that shows the amount. psrPay posts the password, the user id and the order id, and
 * closes the screen whichever way the request ends. With no stored user, the screen starts
 * LoginActivity with request code 101 and then finishes.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

public class PayActivity2 extends BaseActivity {

    /**
     * orderId is set only from a VIEW intent's URI. If it is empty, initView shows an error and
     * skips the dialog.
     */
    private String orderId;
    private String amount;



    @Override
    public void initView() {
        // The user comes from the "user" preference as JSON. Gson yields null when nothing usable
        // is stored.
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        if (mUserBean == null) {
            startActivityForResult(new Intent(this, LoginActivity.class), 101);
            ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
            finish();
            return;
        }
        Intent intent = getIntent();
        // Intents with any other action leave orderId null, which leads to the params-error toast
        // below.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            LogUtils.i("PayActivity2", String.valueOf(uri));
            if (uri != null) {
                String orderIdParam = uri.getQueryParameter("orderId");
                if (orderIdParam != null) {
                    // A '+' in the raw query is decoded to a space by getQueryParameter, so this
                    // restores it. For example, "ab cd" becomes "ab+cd".
                    this.orderId = orderIdParam.replaceAll(" ", "+");
                }
                this.amount = uri.getQueryParameter("amount");
            }
        }
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showCenterToast(getString(R.string.params_error), ToastUtil.ToastType.WARN);
            // The screen is not finished here; it stays open behind the toast.
            return;
        }
        show();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void show() {
        // If unSetPayPwd returns true, the payment dialog is never created.
        if (unSetPayPwd()) {
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(this);
        // Back is disabled on the dialog, so the user leaves through onPayClose, which reports a
        // failed recharge and closes the screen.
        payPassDialog.setBackCancelable(false)
                .getPayViewPass()
                .setTitleGeekText(getString(R.string.psr_recharge))
                .setTvPayMoney(amount)
                .setTvPayUnit(getString(R.string.psr))
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        payPassDialog.dismiss();
                        psrPay(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        ToastUtil.showCenterToast(getString(R.string.recharge_error), ToastUtil.ToastType.ERROR);
                        finish();
                    }

                    @Override
                    public void onPayForget() {
                        // "Forget" only dismisses the dialog; this screen stays open.
                        payPassDialog.dismiss();
                    }
                });
    }

    /**
     * The order id is sent under the key orderSign, and amount is not part of the request. Success
     * and error both finish the screen, and on error the base subscriber handles the error first.
     */
    public void psrPay(String password) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("orderSign", orderId);
        map.put("payPassword", password);
        RetrofitClient.getInstance().getApi()
                .psrPay(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        super.onHandleError(code, message);
                        finish();
                    }
                });
    }
}
