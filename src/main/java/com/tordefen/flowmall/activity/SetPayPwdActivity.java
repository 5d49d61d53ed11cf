/*
 * Lets the user set or change a payment password by entering it twice. The title depends on
 * whether the user already has one, which is a payPwdStatus of 1. When the confirm button is
 * tapped, the two entries are compared, and only a match sends both to the server with the user's
 * id. On success the user's status is set to 1, the user is saved back to preferences as JSON
 * under "user", and the screen closes.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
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
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomPayPwdInputView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SetPayPwdActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_password1)
    CustomPayPwdInputView mEtPassword1;
    @BindView(R.id.et_password2)
    CustomPayPwdInputView mEtPassword2;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    @Override
    public void initView() {
        // Status 1 means a payment password already exists, so the screen is titled as a change;
        // any other value is a first-time setup.
        if (mUserBean.getPayPwdStatus() == 1) {
            mTobBarTitle.setText(R.string.modify_pay_password);
        } else {
            mTobBarTitle.setText(R.string.set_pay_password);
        }
        // Only the first input is passed here, so the second field doesn't take part in enabling
        // the button.
        EditTextButtonUtils.addTextChangedListener(mEtPassword1.getEditText(), mBtnSure);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        setPayPwd();
    }

    public void setPayPwd() {
        // Mismatched entries stop here with a warning and no request. Both values are still sent
        // below, so the server can check them too.
        if (!mEtPassword1.getText().equals(mEtPassword2.getText())) {
            ToastUtil.showCenterToast(getString(R.string.different), ToastUtil.ToastType.WARN);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("payPassword", mEtPassword1.getText());
        map.put("checkPayPassword", mEtPassword2.getText());
        RetrofitClient.getInstance().getApi()
                .setPayPwd(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object userBean, String message) {
                        // The local copy is updated and saved so that screens reading the stored
                        // "user" see the new status. The next visit to this screen shows the
                        // change title.
                        mUserBean.setPayPwdStatus(1);
                        SpUtils.put("user", new Gson().toJson(mUserBean));
                        ToastUtil.showCenterToast(message,ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
