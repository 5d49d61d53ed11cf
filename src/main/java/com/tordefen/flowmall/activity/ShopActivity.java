/*
 * Shop application form. loadData fetches a ShopBean through getStoreFee, keeps it in mShopBean
 * and prefills the name, phone and description fields, showing any reason text in a dialog first.
 * Submitting requires all three fields to be filled and mShopBean to be loaded. ApplyShopDialog
 * then shows the bean and passes a string to show, which opens a payment-password dialog. The
 * entered password goes with the form fields to storeRes, and tapping the success dialog closes
 * the screen.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ShopBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.ApplyShopDialog;
import com.tordefen.flowmall.view.dialog.SuccessTipDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

public class ShopActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_shop_person_name)
    EditText mTvShopPersonName;
    @BindView(R.id.tv_shop_phone_num)
    EditText mTvShopPhoneNum;
    @BindView(R.id.et_shop_des)
    EditText mEtShopDes;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    /**
     * Null until getStoreFee succeeds; onViewClicked refuses to continue while it is null, and
     * ApplyShopDialog is given this value.
     */
    ShopBean mShopBean;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.apply_shop));
        // The counter shows the description's current length after each change; typing a fifth
        // character, for example, shows 5.
        mEtShopDes.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvWordCount.setText(String.valueOf(s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Links the name field with the confirm button through EditTextButtonUtils.
        EditTextButtonUtils.addTextChangedListener(mTvShopPersonName, mBtnSure);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void loadData() {
        getStoreFee();
    }

    /**
     * Fetches the ShopBean for the current user id. On success it stores the bean first and then
     * calls setData, which reads the stored field.
     */
    private void getStoreFee() {
        RetrofitClient.getInstance()
                .getApi()
                .getStoreFee(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ShopBean>(this) {
                    @Override
                    public void onHandleSuccess(ShopBean mShopBean, String msg) {
                        ShopActivity.this.mShopBean = mShopBean;
                        setData();
                    }
                });
    }

    private void setData() {
        // A non-empty reason is shown in a dialog that cannot be cancelled; its confirm button has
        // no listener, so pressing it just closes the dialog.
        if (!TextUtils.isEmpty(mShopBean.getReason())) {
            new AlertDialog.Builder(this)
                    .setTitle("提示").setMessage(mShopBean.getReason())
                    .setPositiveButton(R.string.sure, null)
                    .setCancelable(false)
                    .show();
        }
        // Only non-empty server values overwrite a field, so a missing name, mobile or remark
        // leaves that field as it was.
        if (!TextUtils.isEmpty(mShopBean.getName()))
            mTvShopPersonName.setText(mShopBean.getName());
        if (!TextUtils.isEmpty(mShopBean.getMobile()))
            mTvShopPhoneNum.setText(mShopBean.getMobile());
        if (!TextUtils.isEmpty(mShopBean.getRemark()))
            mEtShopDes.setText(mShopBean.getRemark());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // All three inputs must be non-empty; otherwise a warning toast appears and
                // nothing is submitted.
                if (mTvShopPersonName.getText().toString().isEmpty() ||
                        mTvShopPhoneNum.getText().toString().isEmpty() ||
                        mEtShopDes.getText().toString().isEmpty()) {
                    ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
                    return;
                }
                // Until the getStoreFee response has arrived, the confirm tap silently does
                // nothing.
                if(mShopBean == null) return;
                new ApplyShopDialog(this)
                        .setData(mShopBean)
                        .setClickListener((dialog, payPass) -> {
                            dialog.dismiss();
                            show(payPass);
                        })
                        .show();
                break;
        }
    }

    public void show(String payPass) {
        // When unSetPayPwd() returns true, no password prompt is built.
        if(unSetPayPwd()) return;
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass()
                .setTvPayUnit(getResources().getString(R.string.psr))
                .setTvPayMoney(payPass)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String password) {
                        // Closes the prompt, then submits the form together with the password just
                        // entered.
                        payPassDialog.dismiss();
                        storeRes(password);
                    }

                    @Override
                    public void onPayClose() {
                        // Closing the prompt submits nothing.
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        // The forget action also only closes the prompt; no screen is opened from
                        // here.
                        payPassDialog.dismiss();
                    }
                });
    }

    public void storeRes(String payPassword) {
        // The request body is built from the current text of the three fields at submit time, not
        // from the prefilled ShopBean.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("name", mTvShopPersonName.getText().toString());
        map.put("mobile", mTvShopPhoneNum.getText().toString());
        map.put("remark", mEtShopDes.getText().toString());
        // The payment password travels in the same map as the form fields.
        map.put("payPassword", payPassword);
        RetrofitClient.getInstance()
                .getApi()
                .storeRes(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object mObject, String msg) {
                        // On success a tip dialog is shown, and tapping its button finishes this
                        // activity.
                        new SuccessTipDialog(ShopActivity.this)
                                .setSuccessTitle(R.string.shop_success_title)
                                .setSuccessMessage(R.string.shop_success_message)
                                .setClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
    }
}
