/*
 * Handles the second step of a password reset. The user types the new password twice, and the
 * activity sends it to a reset endpoint along with the account and SMS code carried in the intent
 * from ForgetPwdActivity1. The confirm button goes to userCenterResetPassword. resetPassword2
 * posts to the main API instead and opens LoginActivity on success rather than MainActivity. In
 * both, a mismatch is caught locally and shown through onHandleError under code "104", the same
 * path server errors take, so the inline error text is fed from one place.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomPwdInputView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity2 extends BaseActivity {
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.et_password3)
    CustomPwdInputView mEtPassword3;
    @BindView(R.id.et_password4)
    CustomPwdInputView mEtPassword4;
    @BindView(R.id.tv_different_pwd_error)
    TextView mTvDifferentPwdError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    public void initView() {
        // Enabled state follows the edit texts inside both custom password views.
        ButtonEnableUtil.checkButton(mBtnSure, mEtPassword3.getEditText(), mEtPassword4.getEditText());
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
    public void onViewClicked(View v) {
        // Only the confirm button is routed here.
        switch (v.getId()) {
            case R.id.btn_sure:
                userCenterResetPassword();
                break;
        }
    }

    private String getPassword3() {
        return mEtPassword3.getText();
    }

    private String getPassword4() {
        return mEtPassword4.getText();
    }

    public void resetPassword2() {
        // Either field being empty shows a toast and stops; matching is checked only after that.
        if (getPassword3().isEmpty() || getPassword4().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);//信息不能为空
            return;
        }
        // Reuses code "104", so the mismatch text lands in mTvDifferentPwdError just as a server
        // reply with that code would.
        if (!getPassword3().equals(getPassword4())) {
            onHandleError("104", getString(R.string.different));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("newPassword", getPassword3());
        map.put("checkNewPassword", getPassword4());
        // These extras come from ForgetPwdActivity1.checkAuthCode; a missing extra is sent as
        // null.
        map.put("account", getIntent().getStringExtra("account"));
        map.put("vcode", getIntent().getStringExtra("vcode"));
        RetrofitClient.getInstance().getApi()
                .resetPassword(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        LoginActivity.reStart(ForgetPwdActivity2.this);
                        finish();
                    }

                    @Override
                    public void onHandleError(String msgCode, String msg) {
                        // The base subscriber handles the error first, then the activity's own
                        // handler may show it inline.
                        super.onHandleError(msgCode, msg);
                        ForgetPwdActivity2.this.onHandleError(msgCode, msg);
                    }
                });
    }

    public void userCenterResetPassword() {
        // Only the match is checked here, so two empty entries are equal and go on to the request.
        if (!getPassword3().equals(getPassword4())) {
            onHandleError("104", getString(R.string.different));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The password is sent once, and the SMS code travels under the key code, taken from the
        // vcode extra.
        map.put("password", getPassword3());
        map.put("account", getIntent().getStringExtra("account"));
        map.put("code", getIntent().getStringExtra("vcode"));
        RetrofitClientUserCenter.getInstance().getApi()
                .userCenterResetPassword(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // Success leads to MainActivity and closes this screen.
                        MainActivity.reStart(ForgetPwdActivity2.this);
                        finish();
                    }

                    @Override
                    public void onHandleError(String msgCode, String msg) {
                        super.onHandleError(msgCode, msg);
                        ForgetPwdActivity2.this.onHandleError(msgCode, msg);
                    }
                });
    }

    public void onHandleError(String code, String msg) {
        // Codes other than "104" fall through with no inline message.
        switch (code) {
            case "104": //两次密码输入不一致
                Contant.resultCode(mTvDifferentPwdError, msg);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
