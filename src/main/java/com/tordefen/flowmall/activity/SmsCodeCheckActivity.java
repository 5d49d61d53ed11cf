/*
 * Screen that checks a one-time code sent to the user's mobile number, or to the email when no
 * mobile is stored, before the pay-password setup screen opens. A tap on the get-code button first
 * opens a WebViewDialog. Its ticket and randstr results are kept in fields and sent with the code
 * request, and success of that request starts the countdown on the button. A tap on the confirm
 * button posts the typed code with the same account, and success replaces this screen with
 * SetPayPwdActivity. The countdown is cancelled in onDestroy.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证
 */

public class SmsCodeCheckActivity extends BaseActivity {
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_sms_verification_code)
    EditText mEtSmsVerificationCode;
    // 设置支付密码
    public static final int PAY_PASWORD = 1;
    // 添加银行卡
    public static final int ADD_BANK_CARD = 2;
    // 登录密码
    public static final int LOGIN_PASWORD = 3;
    // 修改手机号
    public static final int MODIFY_MOBILE_NUMBER = 4;

    private int type;

    /**
     * Filled once in initView and reused by both requests, so the code is requested for and
     * checked against the same address.
     */
    private String account = "";
    /**
     * Hold the latest WebViewDialog result. They stay empty strings until the dialog reports back,
     * and a later dialog overwrites them.
     */
    private String randstrR = "";
    private String ticketR = "";

    @Override
    public void loadData() {

    }


    @Override
    public void initView() {
        /**
         * 优先使用手机号，没有则使用邮箱
         */
        account = !TextUtils.isEmpty(mUserBean.getMobile()) ? mUserBean.getMobile() : mUserBean.getEmail();
        mTvPhone.setText(String.format(getString(R.string.phone_number_code), account));
        EditTextButtonUtils.addTextChangedListener(mEtSmsVerificationCode, mBtnSure);
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode() {
        Map<String, Object> t = new HashMap<>();
        t.put("account", account);
        t.put("type", "3");
        t.put("randstr", randstrR);
        t.put("ticket", ticketR);
        // 签名为account的MD5
        t.put("sign", MD5Util.encrypt(account));
        // Only onHandleSuccess is overridden, so the countdown starts only after the server
        // accepts the request.
        RetrofitClient.getInstance().getApi().sendAuthCode3(t)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // A countdown that is already running is left alone instead of being
                        // restarted.
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_sure, R.id.get_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sure) {
            checkAuthCode();
        } else if (view.getId() == R.id.get_code) {
            // A fast repeat tap is dropped here, before any dialog is created.
            if (FastClickUtils.isFastClick()) {
                return;
            }

            // sendAuthCode runs only from this callback, so no code is requested until the dialog
            // reports a ticket and randstr.
            new WebViewDialog(this).setOnResultListener(new WebViewDialog.WebViewDialogListener() {
                @Override
                public void onResult(String ticket, String randstr) {
                    ticketR = ticket;
                    randstrR = randstr;
                    sendAuthCode();
                }

            }).show();
        }
    }

    /**
     * 比较验证码是否正确
     */
    public void checkAuthCode() {
        Map<String, Object> t = new HashMap<>();
        t.put("account", account);
        // The code is sent exactly as typed, with no trimming or length check here.
        t.put("vcode", mEtSmsVerificationCode.getText().toString());
        RetrofitClient.getInstance().getApi().checkAuthCode(t)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // On success the user moves on to SetPayPwdActivity, and this screen is
                        // finished so back does not return to it.
                        start(SetPayPwdActivity.class);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second call from touching a released button. cancel
        // stops a running countdown.
        if (mGetCode != null) {
            mGetCode.cancel();
            mGetCode = null;
        }
    }

    /**
     * 设置交易密码
     */
    public static void skipPayPwd(Context context) {
        // The type extra marks the purpose as PAY_PASWORD, which is 1.
        Intent intent = new Intent(context, SmsCodeCheckActivity.class);
        intent.putExtra("type", PAY_PASWORD);
        context.startActivity(intent);
    }
}
