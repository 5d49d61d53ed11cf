/*
 * Changes the login password. The user enters the old password and the new one twice, and the
 * confirm tap validates and submits. resetPassword rejects empty fields and a mismatched new pair
 * before any request is made. It then sends all three values with the user id. On success it shows
 * the server message, restarts the user center and closes. A separate link opens
 * ForgetPwdActivity1 instead.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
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
import com.tordefen.flowmall.widget.CustomPwdInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ModifyLoginPwdActivity
 * @Descriptio 修改登录密码
 **/
public class ModifyLoginPwdActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    CustomPwdInputView mEtOldPassword;
    @BindView(R.id.et_password1)
    CustomPwdInputView mEtPassword1;
    @BindView(R.id.et_password2)
    CustomPwdInputView mEtPassword2;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Only the old-password field feeds the confirm button listener; the new fields are
        // checked in resetPassword.
        EditTextButtonUtils.addTextChangedListener(mEtOldPassword.getEditText(), mBtnSure);
    }

    @Override
    public void loadData() {

    }

    private void resetPassword() {
        if (getOldPassword().isEmpty() || getPassword1().isEmpty() || getPassword2().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }

        // equals compares exactly, case included. For example, "Abc123" and "abc123" are treated
        // as different and stop the request here.
        if (!getPassword1().equals(getPassword2())) {
            ToastUtil.showCenterToast(getResources().getString(R.string.different), ToastUtil.ToastType.WARN);
            return;
        }

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("oldPassword", getOldPassword());
        queryMap.put("newPassword", getPassword1());
        // Both copies are sent even though they already matched locally.
        queryMap.put("checkNewPassword", getPassword2());
        queryMap.put("userId", mUserBean.getId());

        RetrofitClient.getInstance()
                .getApi()
                .resetLoginPassword(queryMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(ModifyLoginPwdActivity.this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // message is the text BaseSubscriber passes from the server response,
                        // shown before the screen closes.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        WebUserCenterActivity.reStart(ModifyLoginPwdActivity.this);
                        finish();
                    }
                });
    }


    public String getOldPassword() {
        return mEtOldPassword.getText();
    }

    public String getPassword1() {
        return mEtPassword1.getText();
    }

    public String getPassword2() {
        return mEtPassword2.getText();
    }

    @OnClick({R.id.btn_sure, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                resetPassword();
                break;
            case R.id.tv_forget_pwd:
                // Opens the forgot-password flow without closing this screen.
                start(ForgetPwdActivity1.class);
                break;
        }
    }
}
