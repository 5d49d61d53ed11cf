/*
 * Handles the first step of a password reset. The user enters a phone number, passes a captcha in
 * WebViewDialog to request an SMS code, then types that code and moves on. The captcha result is
 * stored in ticketR and randstrR and sent with the account by sendCode, which starts the
 * CountDownButton on success. The confirm button makes no server check: checkAuthCode carries the
 * phone and code to ForgetPwdActivity2 and closes this screen.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity1 extends BaseActivity {
    @BindView(R.id.et_phone)
    MyEditText mEtPhone;
    @BindView(R.id.et_sms_verification_code)
    EditText mEtSmsVerificationCode;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_verification_code_error)
    TextView mTvVerificationCodeError;
    /**
     * Both stay empty until the captcha dialog reports a result, and each result overwrites the
     * previous pair.
     */
    private String randstrR = ""; //验证随机字符串
    private String ticketR = ""; //验证票据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd1;
    }

    @Override
    public void initView() {
        // The confirm button's enabled state is tied to the phone and SMS code fields through
        // ButtonEnableUtil.
        ButtonEnableUtil.checkButton(mBtnSure, mEtPhone, mEtSmsVerificationCode);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_sure, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                checkAuthCode();
                break;
            case R.id.get_code:
                // The phone check runs before the fast-click guard, so an empty number always gets
                // the warning; the field's hint text is reused as the message.
                if (getPhone().isEmpty()) {
                    ToastUtil.showCenterToast(mEtPhone.getHint().toString(), ToastUtil.ToastType.WARN);//手机号为空
                    return;
                }
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                WebViewDialog webViewDialog = new WebViewDialog(this);
                webViewDialog.setOnResultListener(new WebViewDialog.WebViewDialogListener() {
                    @Override
                    public void onResult(String ticket, String randstr) {
                        ticketR = ticket;
                        randstrR = randstr;
                        sendCode();
                    }
                });
                webViewDialog.show();
                break;
        }

    }

    /**
     * Sends randStr, ticket and the phone number to the user-center API. The phone is read through
     * the inherited getTextString, not through getPhone.
     */
    public void sendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("randStr", randstrR);
        map.put("ticket", ticketR);
        map.put("account", getTextString(mEtPhone));
        RetrofitClientUserCenter.getInstance().getApi()
                .sendCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Starts the countdown only when isFinish reports it has finished, so a
                        // second successful send does not restart a running countdown.
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    /**
     * Sends the trimmed phone with type "2", the captcha pair under the lowercase key randstr, and
     * an MD5 sign of the phone to the main API's sendAuthCode3. Success starts the countdown the
     * same way sendCode does.
     */
    public void sendAuthCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", getPhone());
        map.put("type", "2");
        map.put("randstr", randstrR);
        map.put("ticket", ticketR);
        map.put("sign", MD5Util.encrypt(getPhone()));
        RetrofitClient.getInstance().getApi()
                .sendAuthCode3(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    private String getPhone() {
        // Trimmed, so a number made only of spaces counts as empty.
        return mEtPhone.getText().toString().trim();
    }

    private String getSmsVerificationCode() {
        return mEtSmsVerificationCode.getText().toString().trim();
    }

    public void checkAuthCode() {
        // Makes no request here; the code is only checked later, when ForgetPwdActivity2 sends it
        // as code together with the new password.
        Intent intent = new Intent(this, ForgetPwdActivity2.class);
        intent.putExtra("account", getPhone());
        intent.putExtra("vcode", getSmsVerificationCode());
        start(intent);
        // Finishing means pressing back on the next step does not return to this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy where the field was never bound; the countdown is
        // cancelled and the reference dropped.
        if (mGetCode != null) {
            mGetCode.cancel();
            mGetCode = null;
        }
    }
}
