/*
 * Lets the user buy credit for a typed amount. An empty amount shows the field's hint as a
 * warning. Otherwise EduBuyDialog confirms the amount, and its sure action calls creditRecharge.
 * That request sends the amount with the user id and a fixed type of 1, and hands the returned
 * string to MgPayUtil.walletGoldPayActivity. Any activity result received afterwards closes this
 * screen, whatever the request or result code.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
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
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.EduBuyDialog;

import java.util.HashMap;
import java.util.Map;

public class EduBuyActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.edu_buy));
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edu_buy;
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            // The field's hint doubles as the warning text, so changing the hint changes this
            // message.
            ToastUtil.showCenterToast(mEtMoney.getHint().toString(), ToastUtil.ToastType.WARN);
            return;
        }

        // The dialog receives the amount text as it is when the button is pressed.
        EduBuyDialog eduBuyDialog = new EduBuyDialog(this, mEtMoney.getText().toString());
        eduBuyDialog
                .setClickListener((dialog, which) -> {
                    dialog.dismiss();
                    creditRecharge(which);
                })
                .show();
    }
    /**
     * Reads the amount from the field again rather than from the dialog, so it sends whatever the
     * field holds when the user confirms.
     */
    private  void creditRecharge(String which){
        Map<String, Object> params = new HashMap<>();
        params.put("amount", mEtMoney.getText().toString());
        params.put("userId", mUserBean.getId());
        params.put("type", 1);
        RetrofitClient.getInstance()
                .getApi()
                .creditRecharge(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String flow, String msg) {
                        // The string returned by the server is passed as-is to
                        // MgPayUtil.walletGoldPayActivity.
                        MgPayUtil.walletGoldPayActivity(EduBuyActivity.this,  flow);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any result, success or cancel, so the user always returns to the previous
        // screen after the payment step.
        finish();
    }
}
