/*
 * Entry screen for a first purchase. It takes an amount, rejects an empty entry or one below 500,
 * and then opens PayInfoActivity2 for a result. Whatever that screen returns, this one closes
 * itself in onActivityResult, so the user is taken back past it.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;

public class RechargeFirstActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_first;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.recharge));
        EditTextButtonUtils.addTextChangedListener(mEtMoney, mBtnSure);
        EditTextUtils.afterDotTwo(mEtMoney);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            // The field's hint text doubles as the warning message shown for an empty amount.
            ToastUtil.showCenterToast(mEtMoney.getHint().toString(), ToastUtil.ToastType.WARN);
            return;
        }
        // The amount is parsed as a double and compared with 500: "499.99" is rejected, while
        // "500" and "500.00" pass.
        if (Double.valueOf(mEtMoney.getText().toString()) < 500) {
            ToastUtil.showCenterToast("最低购买金额500元", ToastUtil.ToastType.WARN);
            return;
        }
        startForResult(PayInfoActivity2.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish runs for every request and result code, including when the next screen is
        // cancelled.
        finish();
    }
}
