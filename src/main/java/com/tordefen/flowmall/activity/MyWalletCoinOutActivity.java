/*
 * Withdraws USDT or MG to the address bound for that coin. loadData starts two independent
 * requests that may finish in either order: myInfo sets the target address and available balance,
 * and getFee sets the minimum and fee texts. Confirm parses the amount, rejects it below the
 * minimum, then checks unSetPayPwd. It then takes the password in a dialog and sends coinExtract
 * with the amount and address as shown, closing the screen on success.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Withdraws USDT or MG (the "type" extra, MyWalletDetailActivity.USDT / MG) to the user's bound
 * address, after the minimum check and the pay password.
 */
public class MyWalletCoinOutActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_wfee)
    TextView mTvWfee;
    @BindView(R.id.tv_ava)
    TextView mTvAva;

    /**
     * Coin code from the extra; anything but MG is handled as USDT for the texts, address and fee
     * request, but is sent unchanged to coinExtract.
     */
    private int type;
    private String unit;
    /**
     * Minimum amount, from the fee reply.
     */
    private String minWithdrawAmount = "0";

    /**
     * Opened for a result with request code 100.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MyWalletCoinOutActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_out;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", MyWalletDetailActivity.USDT);
        boolean mg = type == MyWalletDetailActivity.MG;
        unit = getString(mg ? R.string.mg : R.string.usdt);
        mTobBarTitle.setText(String.format(getString(R.string.coin_out), unit));
        mTvTitle.setText(mg ? R.string.address_mg : R.string.address_usdt);
        EditTextButtonUtils.addTextChangedListener(mEtNum, mBtnSure);
    }

    @Override
    public void loadData() {
        myInfo();
        getFee();
    }

    private void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean user, String msg) {
                        // Replacing mUserBean means coinExtract sends the id of the freshly
                        // fetched user.
                        mUserBean = user;
                        // the bound address, as it is now (the stored user predates a binding)
                        mTvAddress.setText(type == MyWalletDetailActivity.MG ? user.getMgAddress() : user.getUsdtAddress());
                        BigDecimal balance = type == MyWalletDetailActivity.MG ? user.getMgBalanceAvl() : user.getUsdtBalanceAvl();
                        // Balance and unit are joined as text, so a balance of 12.50 shows as
                        // "12.50" followed by the unit string.
                        mTvAva.setText(String.format(getString(R.string.coin_out_num), balance + unit));
                    }
                });
    }

    private void getFee() {
        Map<String, Object> map = new HashMap<>();
        // Fee type is 3 for MG and 7 otherwise, a different code from the type sent with
        // coinExtract.
        map.put("type", type == MyWalletDetailActivity.MG ? 3 : 7);
        RetrofitClient.getInstance().getApi().getFee(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {
                    @Override
                    public void onHandleSuccess(FreeBean bean, String msg) {
                        // Until this reply the starting "0" is the minimum, so any amount of 0 or
                        // more passes; an empty value here makes every confirm stop at the check
                        // below.
                        minWithdrawAmount = bean.getWa();
                        mEtNum.setHint(String.format(getString(R.string.turn_out_quantity), minWithdrawAmount + unit));
                        mTvWfee.setText(String.format(getString(R.string.coin_out_free), bean.getWfee() + unit));
                    }
                });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        BigDecimal amount;
        try {
            // Empty text or anything that is not a plain number throws NumberFormatException. That
            // becomes null and fails the check like a too-small amount.
            amount = new BigDecimal(mEtNum.getText().toString());
        } catch (NumberFormatException e) {
            amount = null;
        }
        // compareTo ignores scale: with a minimum of "10", "9.99" is refused while "10" and
        // "10.00" pass.
        if (TextUtils.isEmpty(minWithdrawAmount)
                || amount == null || amount.compareTo(new BigDecimal(minWithdrawAmount)) < 0) {
            ToastUtil.showCenterToast(String.format(getString(R.string.turn_out_quantity), minWithdrawAmount + unit),
                    ToastUtil.ToastType.WARN);
            return;
        }
        // A true result stops here, before the password dialog is built.
        if (unSetPayPwd()) {
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Only a completed password sends the request; close and forget just dismiss the
                // dialog.
                payPassDialog.dismiss();
                coinExtract(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    private void coinExtract(String payPassword) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // Amount and address are re-read as the text on screen at the moment the password is
        // finished.
        map.put("amount", mEtNum.getText().toString());
        map.put("walletAddress", mTvAddress.getText().toString());
        map.put("payPassword", payPassword);
        map.put("type", type);
        RetrofitClient.getInstance().getApi().coinExtract(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object result, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        // The toast shows the server's message, then the screen returns to its
                        // caller.
                        finish();
                    }
                });
    }
}
