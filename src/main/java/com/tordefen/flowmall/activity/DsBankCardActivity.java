/*
 * Collects bank account details for a sale order passed in the "applySaleBean" extra, and shows
 * that order's grams, amounts, discount, expected arrival and review text. On confirm, all four
 * inputs must be non-empty. A payment-password dialog is then set up, and only a completed
 * password entry sends submitAgentSale. Success shows the server's message and closes the screen.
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
import com.tordefen.flowmall.bean.AgentSaleOrder;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.BankCardTextWatcher;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

public class DsBankCardActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_ksamount)
    TextView tvKsamount;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_cny)
    TextView tvCny;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Set in loadData from the intent; sub reads its grams, so it must be present before confirm
     * is tapped.
     */
    private AgentSaleOrder applySaleBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds_add_payment;
    }

    @Override
    public void initView() {
        tobBarTitle.setText(getString(R.string.skxx));
        // Reads go through getBankNum, which removes every space, so spacing in this field never
        // reaches the request.
        BankCardTextWatcher.bind(etBankNum);
        // EditTextButtonUtils links btnSure to the bank-name input only; bindCard still checks all
        // four fields itself.
        EditTextButtonUtils.addTextChangedListener(etBankName, btnSure);
    }

    @Override
    public void loadData() {
        // If the extra is missing, this is null and the next line throws.
        applySaleBean = (AgentSaleOrder) getIntent().getSerializableExtra("applySaleBean");
        // Grams are shown with a g suffix, while sub sends them without it.
        tvNum.setText(applySaleBean.getGrams() + "g");
        tvAmount.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getMgAmount())));
        tvKsamount.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getSaleAmount())));
        tvZk.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getDiscount())));
        tvCny.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getEstimatedArrival())));
        tvInfo.setText(applySaleBean.getExaminInfo());
    }


    public String getBankName() {
        return etBankName.getText().toString().trim();
    }


    /**
     * 账户获取
     */
    public String getBankNum() {
        // Removes plain spaces anywhere but does not trim other whitespace, so "6222 0000 1234"
        // becomes "622200001234".
        return etBankNum.getText().toString().replaceAll(" ", "");
    }

    public String getAccountName() {
        return etAccountName.getText().toString().trim();
    }

    public String geBankAdd() {
        return etBankAdd.getText().toString().trim();
    }


    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        bindCard();
    }

    private void bindCard() {
        // Each field is checked in its cleaned form (trimmed, or with spaces removed for the
        // account number). One shared warning covers all four, without naming the empty one.
        if (getAccountName().isEmpty() || geBankAdd().isEmpty()
                || getBankName().isEmpty() || getBankNum().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }

        PayPassDialog payPassDialog = new PayPassDialog(this);
        // All three callbacks dismiss the dialog, but only onPassFinish continues to submit;
        // closing or tapping forget simply abandons the attempt.
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();

                // The entered password is passed to sub unchanged and sent in the password field.
                sub(passContent);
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

    /**
     * Builds the request from the cleaned inputs, the order's grams as a string, the password and
     * the user id.
     */
    private void sub(String passContent) {
        Map<String, Object> map = new HashMap<>();

        map.put("userName", getAccountName());
        map.put("bankAddress", geBankAdd());
        map.put("bankName", getBankName());
        map.put("bankAccount", getBankNum());
        // Appending "" turns grams into a string, matching the string num that DsActivity sends
        // with agentApplySale.
        map.put("num", applySaleBean.getGrams() + "");
        map.put("password", passContent);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().submitAgentSale(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        // Finishing returns to the screen below; if that is DsActivity, its
                        // onResume reloads page 1.
                        finish();
                    }


                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds DsBankCardActivity_ViewBinding, which fills the fields and
        // attaches the confirm handler.
        ButterKnife.bind(this);
    }
}
