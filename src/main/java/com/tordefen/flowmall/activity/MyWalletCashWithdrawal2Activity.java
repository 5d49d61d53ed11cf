/*
 * Lets the user withdraw the available balance to a bound bank card. loadData starts two requests:
 * myInfo stores the balance, and getMyCard stores the card list, after which initSpinner appends
 * an extra entry that opens the add-card screen and fills the spinner. Each selection of a real
 * card records its id in bankId. While the amount is typed, a warning shows whenever it exceeds
 * the fetched balance. Confirming opens a pay-password dialog, the finished password goes with the
 * amount, user id and bankId to withdrawCnyCard, and its success dialog closes the screen;
 * returning from any launched screen reruns both requests.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BankCardBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.SuccessTip1Dialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 *
 */
public class MyWalletCashWithdrawal2Activity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Lists the bound cards plus the trailing add-card entry; visible only when getMyCard returned
     * at least one card.
     */
    @BindView(R.id.acp_bank)
    AppCompatSpinner acpBank;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    /**
     * Shown instead of the spinner when no card came back; tapping it opens the add-card screen.
     */
    @BindView(R.id.tv_bind_bank_card)
    TextView tvBindBankCard;
    /**
     * Warning toggled by the amount watcher in initView whenever the typed amount is above
     * balanceAvl.
     */
    @BindView(R.id.tv_insufficient_balance)
    TextView tvInsufficientBalance;

    /**
     * Replaced by each getMyCard success; after initSpinner runs on a non-empty list, its last
     * element is a placeholder holding only the bind-new-card label, so real cards sit at indices
     * 0 to size-2.
     */
    private List<BankCardBean> mInfoBeanList = new ArrayList<>();
    /**
     * Id of the chosen card sent as bankId in withdrawCnyCard; stays empty until onItemSelected
     * sees a real card.
     */
    private String bankId="";

    /**
     * 可用余额
     */
    private BigDecimal balanceAvl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal2;
    }

    @Override
    public void initView() {
        // Attaches the two shared helpers to the amount field before this screen's own balance
        // watcher is added.
        EditTextButtonUtils.addTextChangedListener(mEtMoney, mBtnSure);
        EditTextUtils.afterDotTwo(mEtMoney);
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison is skipped while the balance has not arrived, when the field is
                // empty, or when it holds only a lone dot, which new BigDecimal would reject; each
                // of these cases hides the warning.
                if (balanceAvl != null && !TextUtils.isEmpty(s) && !TextUtils.equals(".", s)) {
                    // compareTo ignores scale, so with balanceAvl 50.00, typing 50 or 50.00 hides
                    // the warning and 50.01 shows it.
                    if (balanceAvl.compareTo(new BigDecimal(s.toString())) < 0) {
                        tvInsufficientBalance.setVisibility(View.VISIBLE);
                    } else {
                        tvInsufficientBalance.setVisibility(View.GONE);
                    }
                } else {
                    tvInsufficientBalance.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs after each getMyCard success. With cards, it appends the placeholder entry and swaps
     * the spinner in for the bind text; with none, it does the reverse. The adapter reads
     * mInfoBeanList on every call, so its count includes the placeholder.
     */
    private void initSpinner() {
        if (mInfoBeanList != null && mInfoBeanList.size() > 0) {
            BankCardBean bankCardBean = new BankCardBean();
            bankCardBean.setBankName(getString(R.string.bind_new_bank_card));
            mInfoBeanList.add(bankCardBean);
            tvBindBankCard.setVisibility(View.GONE);
            acpBank.setVisibility(View.VISIBLE);
        } else {
            tvBindBankCard.setVisibility(View.VISIBLE);
            acpBank.setVisibility(View.GONE);
        }

        // A new adapter is set on each reload, so the rows always reflect the list getMyCard most
        // recently returned.
        acpBank.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mInfoBeanList.size();
            }

            @Override
            public Object getItem(int position) {
                return mInfoBeanList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every call; convertView is not reused.
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item, parent, false);
                TextView textView = (TextView) v.findViewById(R.id.text);


                // The last row is the add-card placeholder, drawn in its own color and showing
                // only its label.
                if (position == mInfoBeanList.size()-1) {
                    textView.setTextColor(Color.parseColor("#0073F8"));
                    textView.setText(mInfoBeanList.get(position).getBankName());
                } else {
                    String bankName = mInfoBeanList.get(position).getBankName();
                    String bankNumber = mInfoBeanList.get(position).getBankNumber();
                    // Keeps the last four characters of the card number and appends them straight
                    // after the bank name, e.g. a number ending 1234 shows as the name followed by
                    // 1234.
                    bankNumber = bankNumber.substring(bankNumber.length() - 4);
                    textView.setText(bankName + bankNumber);
                }


                return v;
            }
        });
        // The spinner also reports its initial selection through this listener, position 0, which
        // is a real card when any exist; that is how bankId gets a value without a tap.
        acpBank.setOnItemSelectedListener(this);
    }

    @Override
    public void loadData() {
        myInfo();
        getMyCard();
    }

    /**
     * 我的信息--获取余额
     */
    public void myInfo() {
        // Only stores the balance; the warning is re-evaluated on the next edit of the amount
        // field, not on arrival.
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBeans, String errorMessage) {
                        balanceAvl = userBeans.getBalanceAvl();
                    }
                });
    }

    /**
     * Asks for page 1 with page size 10 for the current user, then rebuilds the spinner from the
     * result.
     */
    private void getMyCard() {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("pageNo", 1);
        mHashMap.put("pageSize", 10);
        mHashMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().getMyCard(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<BankCardBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<BankCardBean> mBankCardBeans, @Nullable String message) {
                        // Swapping in the new list, rather than appending to the old one, keeps a
                        // reload from stacking a second placeholder entry.
                        mInfoBeanList = mBankCardBeans;
                        initSpinner();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers before initView touches them.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_bind_bank_card,R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // A fetched but empty card list blocks the withdrawal with a toast, since there
                // would be no card id to send.
                if (mInfoBeanList != null && mInfoBeanList.size() == 0) {
                    ToastUtil.showCenterToast(getString(R.string.bind_bank_card), ToastUtil.ToastType.WARN);
                    return;
                }
                show();
                break;
            case R.id.tv_bind_bank_card:
                // Opened for a result so that onActivityResult reloads the cards once the user
                // comes back.
                startForResult(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }

    public String getEtMoney() {
        // The trimmed text is used both as the amount shown in the dialog and as the amount sent
        // to the server.
        return mEtMoney.getText().toString().trim();
    }


    /******************************密码输入框**********************************/

    //支付密码输入框
    public void show() {
        // Returns without opening the dialog when unSetPayPwd returns true.
        if (unSetPayPwd()) {
            return;
        }

        // Each listener dismisses the dialog; only a finished password goes on to the withdrawal
        // request.
        final PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass()
                .setTitleText(getString(R.string.withdrawal_amount))
                .setTvPayUnit(getString(R.string.cny))
                .setTvPayMoney(getEtMoney())
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        payPassDialog.dismiss();
                        // The dialog is dismissed before the request, so the password cannot be
                        // submitted twice from it.
                        withdrawCnyCard(passContent);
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
     * Sends the pay password, the trimmed amount, the user id and the selected bankId; on success
     * a tip dialog is shown, and closing it ends the activity.
     */
    private void withdrawCnyCard(String payPassword) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("payPassword", payPassword);
        mHashMap.put("amount", getEtMoney());
        mHashMap.put("userId", mUserBean.getId());
        mHashMap.put("bankId", bankId);
        RetrofitClient.getInstance().getApi().withdrawCnyCard(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object mObjects, @Nullable String message) {
                        new SuccessTip1Dialog(MyWalletCashWithdrawal2Activity.this)
                                .setOnDismissListener1(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only real cards update bankId; picking the placeholder keeps the previously chosen id.
        if (mInfoBeanList!=null&&mInfoBeanList.size()>0) {
            if (position != mInfoBeanList.size() - 1) {
                bankId = mInfoBeanList.get(position).getId();
            }
        }

        // The last position is the placeholder, so picking it opens the add-card screen; on
        // return, onActivityResult reloads the data and rebuilds the spinner.
        if (position == mInfoBeanList.size() - 1) {
            startForResult(AddBankCardActivity.class);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
