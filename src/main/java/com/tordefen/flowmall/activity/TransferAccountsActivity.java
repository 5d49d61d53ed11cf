/*
 * Lets the user transfer an amount of PSR to a wallet address after entering a payment password.
 * loadData requests the user's available balance and the transfer fee rate. The confirm button
 * checks for an address and a positive amount. show() then computes the amount plus fee and opens
 * the password dialog, and completing the dialog sends the transfer request. The fee rate fetched
 * by getFee is shared state: until it arrives, show() requests it again instead of opening the
 * dialog, so the user must press confirm a second time. A successful transfer shows the server
 * message and closes the screen.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.BigDecimalUtils;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TransferAccountsActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_wallet_address)
    EditText mEtWalletAddress;
    @BindView(R.id.et_num)
    EditText mEtNum;

    @BindView(R.id.tv_ava_num)
    TextView mTvAvaNum;

    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    @BindView(R.id.tv_fee)
    TextView mTvFee;
    /**
     * Fee rate as a fraction, for example 0.01 for 1%. It is null until getFee succeeds and stays
     * null if the server returns an empty wfee.
     */
    private BigDecimal psrTransferRate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.transfer_accounts));
        EditTextButtonUtils.addTextChangedListener(mEtNum, mBtnSure);
        EditTextUtils.afterDotTwo(mEtNum);
        // An address passed in the "result" extra pre-fills the address field when it is not
        // empty.
        String result = getIntent().getStringExtra("result");
        if (!TextUtils.isEmpty(result))
            mEtWalletAddress.setText(result);
    }

    @Override
    public void loadData() {
        myInfo();
        getFee();
    }

    //获取手续费
    private void getFee() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        RetrofitClient.getInstance().getApi()
                .getFee(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {

                    @Override
                    public void onHandleSuccess(FreeBean transferRateBean, String msg) {
                        // An empty wfee returns early and leaves psrTransferRate unset, so show()
                        // keeps requesting the rate again.
                        if (transferRateBean.getWfee().isEmpty())
                            return;
                        psrTransferRate = new BigDecimal(transferRateBean.getWfee());
                        // Scaling by 100 is for display only, and BigDecimal keeps the scale: a
                        // rate of 0.005 gives 0.005 × 100 = 0.500, shown as 0.500%.
                        BigDecimal psrTransferRate100 = psrTransferRate.multiply(new BigDecimal("100"));

                        mTvFee.setText(String.format(getString(R.string.free), psrTransferRate100 + "%"));

                    }
                });
    }

    public void myInfo() {

        RetrofitClient.getInstance().getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        // Replaces the shared mUserBean with the fresh profile, so later reads
                        // such as the user id in mgTransfer use this copy.
                        mUserBean = userBean;
                        mTvAvaNum.setText(String.format(getString(R.string.avl_psr), mUserBean.getPsrTotalAvl() + ""));
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void show() {

        if (unSetPayPwd())

            return;

        // Without a rate the total cannot be computed. The rate is requested again and this press
        // ends; the user has to confirm again after the rate arrives.
        if (psrTransferRate == null) {
            getFee();
            return;
        }

        String num = mEtNum.getText().toString();
        // The total is the amount plus amount × rate: an amount of 100 with a rate of 0.01 gives
        // 100 + 1.00 = 101.00. This figure is only shown in the dialog.
        BigDecimal jud_num = BigDecimalUtils.add(new BigDecimal(num),
                new BigDecimal(num)
                        .multiply(psrTransferRate));

        PayPassDialog payPassDialog = new PayPassDialog(this);
        PayPassView payPassView = payPassDialog.getPayViewPass();
        payPassView
                .setTitleText(getString(R.string.psr_trans))
                .setTvPayMoney(jud_num + "")
                .setTvPayUnit(getString(R.string.psr))
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The dialog closes before the request goes out, and the entered password
                        // is passed straight to mgTransfer.
                        payPassDialog.dismiss();
                        mgTransfer(passContent);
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

    //PSR转账
    private void mgTransfer(String passContent) {


        Map<String, Object> map = new HashMap<>();
        map.put("payPwd", passContent);
        // Sends the amount text as typed, not the fee-inclusive total shown in the dialog.
        map.put("amount", mEtNum.getText().toString());
        map.put("toAddress", mEtWalletAddress.getText().toString());
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .transferPsr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        // Only the success path closes the activity; nothing here handles a failed
                        // transfer, so the screen stays open in that case.
                        finish();
                    }

                });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // The warning for an empty address reuses the field's hint as its text.
        if (TextUtils.isEmpty(mEtWalletAddress.getText())) {
            ToastUtil.showCenterToast(
                    mEtWalletAddress.getHint().toString(),
                    ToastUtil.ToastType.WARN
            );
            return;
        }
        // The amount must be greater than zero. "0" and "0.00" are both rejected, because
        // compareTo ignores scale.
        BigDecimal num = new BigDecimal(mEtNum.getText().toString());
        if (num.compareTo(new BigDecimal("0")) <= 0) {
            ToastUtil.showCenterToast(
                    getString(R.string.trans_quantity),
                    ToastUtil.ToastType.WARN
            );
            return;
        }
        show();
    }
}
