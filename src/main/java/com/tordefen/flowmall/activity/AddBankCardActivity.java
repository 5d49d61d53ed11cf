/*
 * Collects bank name, card number, account holder and bank address, sends them with the user id to
 * bind a bank card, and closes on success. initView sets the title and attaches
 * BankCardTextWatcher to the card number field. It also links the confirm button to the bank name
 * field through EditTextButtonUtils. A confirm click runs bindCard, which rejects the form if any
 * field is empty.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.BankCardTextWatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡
 */

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.tv_tob_bar_title)
    TextView tobBarTitle;

    @BindView(R.id.et_bank_name)
    EditText etBankName;

    @BindView(R.id.et_bank_num)
    EditText etBankNum;

    @BindView(R.id.et_account_name)
    EditText etAccountName;

    @BindView(R.id.et_bank_add)
    EditText etBankAdd;

    @BindView(R.id.btn_sure)
    TextView btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initView() {
        tobBarTitle.setText(getString(R.string.bind_bank_card));
        BankCardTextWatcher.bind(etBankNum);
        EditTextButtonUtils.addTextChangedListener(etBankName, btnSure);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        bindCard();
    }

    public String getBankName() {
        return etBankName.getText().toString().trim();
    }

    public String getBankNum() {
        // Only space characters are removed, which strips grouping spaces, so "1234 5678 9012"
        // becomes "123456789012"; other whitespace is kept.
        return etBankNum.getText().toString().replaceAll(" ", "");
    }

    public String getAccountName() {
        return etAccountName.getText().toString().trim();
    }

    public String geBankAdd() {
        return etBankAdd.getText().toString().trim();
    }

    //绑定银行卡
    private void bindCard() {
        // Names and address are trimmed, so a whitespace-only entry counts as empty and stops the
        // request with a warning.
        if (getAccountName().isEmpty() || geBankAdd().isEmpty() || getBankName().isEmpty() || getBankNum().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }
        // The getters are read again here, so the request carries the same trimmed or space-free
        // values that passed the check.
        Map<String, Object> map = new HashMap<>();

        map.put("bankAccountName", getAccountName());
        map.put("bankAddress", geBankAdd());
        map.put("bankName", getBankName());
        map.put("bankNumber", getBankNum());
        map.put("userId", mUserBean.getId());

        RetrofitClient.getInstance().getApi().bindCard(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    // The server's message becomes the success toast just before the screen
                    // closes.
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
