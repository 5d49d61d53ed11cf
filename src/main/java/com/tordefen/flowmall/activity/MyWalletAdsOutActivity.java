/*
 * Submits an ADS withdrawal to a wallet address after checking the amount against a minimum and
 * asking for the pay password. loadData starts two independent requests. myInfo refreshes the user
 * bean and shows the available balance and title, while getFee stores the minimum in
 * minWithdrawAmount and shows it with the fee. The confirm button checks the address, parses the
 * amount and the minimum, and calls show only when the amount is at least the minimum. Entering
 * the password calls adsToMg, which toasts and finishes on success.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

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
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MyWalletAdsOutActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_wfee)
    TextView mTvWfee;
    @BindView(R.id.tv_ava)
    TextView mTvAva;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Set from the fee response. Until that arrives it cannot be parsed, so onClick rejects every
     * amount.
     */
    private String minWithdrawAmount="";//最低出币数量

    @Override
    public void loadData() {
        myInfo();
        getFee();
    }

    @Override
    public void initView() {
        // Links the amount field with the confirm button through EditTextButtonUtils.
        EditTextButtonUtils.addTextChangedListener(mEtNum, mBtnSure);
    }

    public void myInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean list, String msg) {
                        // Replaces the base class's user bean with the fresh one, so later
                        // requests use its id.
                        MyWalletAdsOutActivity.this.mUserBean=list;
                        mTvAva.setText(String.format(getString(R.string.coin_out_num),
                                mUserBean.getAdsBalanceAvl() + "ADS"));
                        mTobBarTitle.setText(String.format(getString(R.string.coin_out), "ADS"));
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
        return R.layout.activity_ads_out;
    }

    private void getFee() {
        Map<String,Object> map=new HashMap<>();
        map.put("type",6);
        RetrofitClient.getInstance()
                .getApi()
                .getFee(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {
                    @Override
                    public void onHandleSuccess(FreeBean bean, String msg) {
                        // wa is kept as text; onClick parses it with BigDecimal for the minimum
                        // check.
                        minWithdrawAmount=bean.getWa();
                        mEtNum.setHint(String.format(getString(R.string.turn_out_quantity), minWithdrawAmount + "ADS"));
                        mTvWfee.setText(String.format(getString(R.string.coin_out_free), bean.getWfee() + "ADS"));
                    }
                });
    }

    private void adsToMg(String payPass) {
        Map<String,Object> map=new HashMap<>();
        // Amount and address are sent as the raw typed text; only onClick validates them.
        map.put("userId",mUserBean.getId());
        map.put("amount",mEtNum.getText().toString());
        map.put("walletAddress",mEtAddress.getText().toString());
        map.put("payPassword",payPass);
        RetrofitClient.getInstance()
                .getApi()
                .adsToMg(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object list, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // An empty address stops here, and the field's own hint is shown as the warning.
        if(TextUtils.isEmpty(mEtAddress.getText().toString())){
            ToastUtil.showCenterToast(mEtAddress.getHint().toString(), ToastUtil.ToastType.WARN);
            return;
        }
        BigDecimal num;
        BigDecimal min;
        // Both values parse inside one try, so a non-numeric amount and a minimum that has not
        // loaded yet end with the same warning.
        try {
            num = new BigDecimal(mEtNum.getText().toString());
            min = new BigDecimal(minWithdrawAmount);
        } catch (NumberFormatException e) {
            ToastUtil.showCenterToast(
                    String.format(getString(R.string.turn_out_quantity), minWithdrawAmount),
                    ToastUtil.ToastType.WARN);
            return;
        }
        // BigDecimal.compareTo ignores scale: with a minimum of "10", "9.5" gives -1 and is
        // rejected, while "10" and "10.00" give 0 and pass.
        if (num.compareTo(min) < 0) {
            ToastUtil.showCenterToast(
                    String.format(getString(R.string.turn_out_quantity), minWithdrawAmount),
                    ToastUtil.ToastType.WARN);
            return;
        }
        show();
    }

    public void show() {
        // unSetPayPwd comes from the base class; when it returns true no dialog is built.
        if(unSetPayPwd()){
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Dismissed before submitting, so the password view closes while the request runs.
                payPassDialog.dismiss();
                adsToMg(passContent);
            }

            @Override
            public void onPayClose() {
                // Closing only dismisses the dialog; nothing is submitted.
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgetting the password also only dismisses; nothing is submitted.
                payPassDialog.dismiss();
            }
        });
    }
}
