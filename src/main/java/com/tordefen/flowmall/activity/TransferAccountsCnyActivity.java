/*
 * Sends an amount to another user who is found by account. The "type" intent extra picks the
 * title, labels, balance figure and transfer type sent. Giving the amount field focus looks up the
 * typed account and stores the recipient id in duserId, and editing the account clears that id
 * again. Confirm requires a resolved recipient, then opens the payment password dialog. Completing
 * the dialog calls cnyTransfer, which shows the server message and closes the activity on success.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class TransferAccountsCnyActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ava_cny)
    TextView tvAvaCny;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    /**
     * Id of the recipient found by getByAccount. Empty means no recipient is resolved, and onClick
     * will not continue while it is empty.
     */
    private String duserId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_cny;
    }

    @Override
    public void initView() {
        // A missing extra reads as -1 and takes the else branch, like any value other than 1.
        if (getIntent().getIntExtra("type",-1) == 1){
            mTobBarTitle.setText(getString(R.string.edu_hz));
            tv_money.setText("划转额度");
            etMoney.setHint("请输入需要划转的额度");
        }else {
            mTobBarTitle.setText(getString(R.string.zhuanzhang));
            tv_money.setText("转账金额");
            etMoney.setHint("请输入需要转账的金额");
        }
        EditTextButtonUtils.addTextChangedListener(etMoney, mBtnSure);
        EditTextUtils.afterDotTwo(etMoney);

        // The lookup runs each time the amount field gains focus, so returning to that field after
        // editing the account looks the account up again.
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getByAccount();
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the account invalidates the earlier lookup. With an amount present, the
                // amount, nickname, avatar and duserId are cleared. With no amount, the head
                // block is hidden and duserId is cleared.
                if (!TextUtils.isEmpty(etMoney.getText())) {
                    etMoney.getText().clear();
                    tvNickname.setText("");
                    civHead.setImageResource(R.drawable.morentouxiang);
                    duserId = "";
                }
                else
                    ll_head.setVisibility(View.GONE);
                duserId = "";
            }
        });
    }

    @Override
    public void loadData() {
        myInfo();
    }

    public void myInfo() {

        RetrofitClient.getInstance().getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        // Mode 1 shows getBalanceAvl with a fixed label; any other mode shows
                        // getNewBalanceAvl through the avl_trans_cny format.
                        if (getIntent().getIntExtra("type",-1) == 1){
                            tvAvaCny.setText("可划转额度(元):" + userBean.getBalanceAvl());
                        }else {
                            tvAvaCny.setText(String.format(getString(R.string.avl_trans_cny), userBean.getNewBalanceAvl() + ""));
                        }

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

        // Only the click listener is set on the password view; unlike the PSR screen, no title,
        // amount or unit is given.
        PayPassDialog payPassDialog = new PayPassDialog(this);
        PayPassView payPassView = payPassDialog.getPayViewPass();
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();
                cnyTransfer(passContent);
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

    private void getByAccount() {
        // An empty account shows a warning with the account hint and sends no request, so duserId
        // keeps whatever value it already had.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.showCenterToast(
                    etAccount.getHint().toString(),
                    ToastUtil.ToastType.WARN
            );
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("account", etAccount.getText().toString());
        RetrofitClient.getInstance().getApi()
                .getByAccount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(TransferAccountsCnyActivity.this) {

                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {

                        // A success stores the recipient id, fills in the nickname and avatar, and
                        // shows the head block; any earlier result is overwritten.
                        duserId = userBean.getId();
                        tvNickname.setText(userBean.getNickName());
                        GlideUtil.load(TransferAccountsCnyActivity.this,
                                userBean.getPhoto(),
                                civHead);
                        ll_head.setVisibility(View.VISIBLE);

                    }
                });
    }

    //cny转账
    private void cnyTransfer(String passContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("payPassword", passContent);
        map.put("amount", etMoney.getText().toString());
        map.put("duserId", duserId);
        // The same extra, -1 when absent, is passed on as the transfer type.
        map.put("type",getIntent().getIntExtra("type",-1));
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .cnyTransfer(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {

        // Checks only that a recipient has been resolved; the amount is not validated here. The
        // warning reuses the account hint.
        if (TextUtils.isEmpty(duserId)) {
            ToastUtil.showCenterToast(
                    etAccount.getHint().toString(),
                    ToastUtil.ToastType.WARN
            );
            return;
        }
        show();
    }
}
