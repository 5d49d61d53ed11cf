/*
 * Collects the payee's bank name, card number, account name and bank address for a sale order
 * passed in through the intent, shows that order's figures, and submits the sale once a payment
 * password is entered. loadData reads the AgentSaleOrder under the extra key "applySaleBean" into
 * applySaleBean. sub later reads that field for the grams value, so loadData must have run before
 * the confirm button is handled. A tap goes from onViewClicked to bindCard, which checks the four
 * fields and opens a PayPassDialog. Finishing the password calls sub, which posts the form to
 * memberAgentSale and closes the screen on success.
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

/**
 * 代数品收入账户信息
 */

public class
DsPsrBankCardActivity extends BaseActivity {

    /**
     * Order read from the intent in loadData; its grams value is shown on screen and is also sent
     * as "num" when the sale is submitted.
     */
    private AgentSaleOrder applySaleBean;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dspsr_add_payment;
    }


    @Override
    public void initView() {
        tobBarTitle.setText(getString(R.string.skxx));
        BankCardTextWatcher.bind(etBankNum);
        // Only the bank-name field is handed to EditTextButtonUtils here; the other three fields
        // are checked only when the button is pressed, in bindCard.
        EditTextButtonUtils.addTextChangedListener(etBankName,btnSure);

    }

    @Override
    public void loadData() {
        applySaleBean = (AgentSaleOrder) getIntent().getSerializableExtra("applySaleBean");
        // Grams are shown with "g" appended, while the four money values below are each formatted
        // through DoubleUtil.doubleToString0.
        tvNum.setText(applySaleBean.getGrams() + "g");
        tvAmount.setText(DoubleUtil.doubleToString0(applySaleBean.getMgAmount()));
        tvKsamount.setText(DoubleUtil.doubleToString0(applySaleBean.getSaleAmount()));
        tvZk.setText(DoubleUtil.doubleToString0(applySaleBean.getDiscount()));
        tvCny.setText(DoubleUtil.doubleToString0(applySaleBean.getEstimatedArrival()));
        tvInfo.setText(applySaleBean.getExaminInfo());
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        bindCard();
    }

    public String getBankName() {
        return etBankName.getText().toString().trim();
    }

    public String getBankNum() {
        // Removes every space rather than trimming the ends, so a number shown in groups such as
        // "1234 5678" is sent as "12345678".
        return etBankNum.getText().toString().replaceAll(" ", "");
    }

    public String getAccountName() {
        return etAccountName.getText().toString().trim();
    }

    public String geBankAdd() {
        return etBankAdd.getText().toString().trim();
    }

    private void bindCard() {
        // Name, address and account name are trimmed first, so a field holding only spaces counts
        // as empty and stops the submit with a warning toast.
        if (getAccountName().isEmpty() || geBankAdd().isEmpty() || getBankName().isEmpty() || getBankNum().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The dialog is dismissed before the request starts, and the entered password goes
                // straight into sub without being kept in a field.
                payPassDialog.dismiss();
                sub(passContent);


            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Choosing forgot-password only closes the dialog, exactly as closing it does, so
                // nothing is submitted.
                payPassDialog.dismiss();
            }

        });
    }

    private void sub(String passContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", getAccountName());
        map.put("bankAddress", geBankAdd());
        map.put("bankName", getBankName());
        map.put("bankAccount", getBankNum());
        // Grams are sent as a string, while userId is put as whatever type mUserBean.getId
        // returns.
        map.put("num", applySaleBean.getGrams()+"");
        map.put("password",passContent);
        map.put("userId",mUserBean.getId());
        RetrofitClient.getInstance().getApi().memberAgentSale(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {

                    @Override
                    public void onHandleSuccess(Object data, String msg) {
                        // On success the server's message is shown and the activity finishes; only
                        // onHandleSuccess is overridden here, so any other outcome follows
                        // BaseSubscriber's own handling.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
