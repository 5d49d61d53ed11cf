/*
 * Screen that submits a typed amount with the pay password through selfTransferPsr. loadData
 * fetches fresh user info, replaces the shared mUserBean and shows its two balances. The all
 * button copies the available balance into the amount field. The confirm button opens a
 * PayPassDialog unless unSetPayPwd returns true. A finished password entry then sends the transfer
 * request, which closes the screen on success.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 积存HZ
 */
public class StorageHzActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.ethBalanceAvl)
    TextView mEthBalanceAvl;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.exBalanceAvl)
    TextView mExBalanceAvl;
    @BindView(R.id.avl_hz_num)
    TextView mAvlHzNum;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.hz));
        // EditTextButtonUtils ties the confirm button to the amount field's text.
        EditTextButtonUtils.addTextChangedListener(mEtAccount, mBtnSure);
    }

    @Override
    public void loadData() {
        myInfo();
    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String message) {
                        // Replacing mUserBean means later reads, such as the all button and the
                        // userId sent with the transfer, use the fetched values.
                        mUserBean = userBean;
                        mEthBalanceAvl.setText(mUserBean.getEthBalanceAvl() + "");
                        // getEthBalanceAvl is shown both as the plain balance and inside the
                        // avl_hz_num format string. The + "" turns the number into text.
                        mAvlHzNum.setText(String.format(getString(R.string.avl_hz_num), mUserBean.getEthBalanceAvl() + ""));
                        mExBalanceAvl.setText(mUserBean.getExBalanceAvl() + "");
                    }
                });
    }

    public void show() {
        // When unSetPayPwd returns true, no dialog is created and nothing is sent.
        if (unSetPayPwd()) {
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(StorageHzActivity.this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String s) {
                payPassDialog.dismiss();
                selfTransferPsr(s);
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }
        });
    }

    private void selfTransferPsr(String payPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("payPwd", payPwd);
        // The amount is taken from the field as text through getTextString and is not parsed.
        map.put("amount", getTextString(mEtAccount));
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().selfTransferPsr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Only success is handled here. The toast shows the server's message
                        // before the screen closes.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_sure, R.id.tv_hz_all})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sure) {
            show();
        } else if (view.getId() == R.id.tv_hz_all) {
            // Uses the balance held in mUserBean, which is the fetched one once myInfo has
            // succeeded.
            mEtAccount.setText(mUserBean.getEthBalanceAvl() + "");
        }
    }
}
