/*
 * Lets the current user move the account to a new phone number in two steps: request an SMS code,
 * then submit it. Tapping the code button checks that a number is entered and drops too-fast taps.
 * It then opens a captcha dialog, whose ticket and random string are stored in fields and used by
 * sendAuthCode. Once the server accepts the code request, the countdown button starts if it is
 * idle. Tapping the confirm button sends the number, the user id and the typed code. On success it
 * restarts the user center and closes this screen.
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
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ModifyAccountActivity2
 * @Descriptio 更换手机号码
 **/
public class ModifyAccountActivity2 extends BaseActivity {


    @BindView(R.id.et_phone)
    MyEditText mEtPhone;
    @BindView(R.id.et_sms_verification_code)
    EditText mEtSmsVerificationCode;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    /**
     * Captcha results written by the dialog callback. They stay empty until the captcha has been
     * passed once, and each later code request uses the latest pair.
     */
    private String randstrR = "";
    private String ticketR = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_account2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers. The fields are null until this call
        // returns.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Registers a text listener on the phone field only, tied to the confirm button. The SMS
        // code field is not watched, so resetAccount checks both fields itself.
        EditTextButtonUtils.addTextChangedListener(mEtPhone, mBtnSure);
    }

    @Override
    public void loadData() {

    }


    @OnClick({R.id.btn_sure, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                resetAccount();

                break;
            case R.id.get_code:
                // An empty number shows the field's hint as the warning, so the hint text doubles
                // as the prompt.
                if (getPhone().isEmpty()) {
                    ToastUtil.showCenterToast(mEtPhone.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }

                // A tap that FastClickUtils reports as too fast returns before any dialog is
                // created.
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                // The dialog returns the captcha ticket and random string needed to request the SMS code
                WebViewDialog webViewDialog = new WebViewDialog(ModifyAccountActivity2.this);
                webViewDialog.setOnResultListener(new WebViewDialog.WebViewDialogListener() {
                    @Override
                    public void onResult(String ticket, String randstr) {
                        ticketR = ticket;
                        randstrR = randstr;
                        sendAuthCode();
                    }
                });
                webViewDialog.show();
                break;

        }
    }

    /**
     * Requests an SMS code for the entered number. The request carries type "1", the captcha pair
     * from the dialog, and an MD5 sign of the same trimmed phone number.
     */
    public void sendAuthCode() {
        Map<String, Object> data = new HashMap<>();
        data.put("account", getPhone());
        data.put("type", "1");
        data.put("randstr", randstrR);
        data.put("ticket", ticketR);
        data.put("sign", MD5Util.encrypt(getPhone()));
        RetrofitClient.getInstance().getApi()
                .sendAuthCode3(data)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(ModifyAccountActivity2.this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Starting only when finished avoids restarting a countdown that is still
                        // running, for example after a second captcha pass.
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getSmsVerificationCode() {
        return mEtSmsVerificationCode.getText().toString().trim();
    }

    // 更换手机
    public void resetAccount() {

        // Both values are trimmed, so input made only of spaces counts as empty and no request is
        // sent.
        if (getPhone().isEmpty() || getSmsVerificationCode().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("newAccount", getPhone());
        // mUserBean is inherited from BaseActivity and must be non-null here, or getId throws.
        queryMap.put("userId", mUserBean.getId());
        queryMap.put("vcode", getSmsVerificationCode());
        RetrofitClient.getInstance()
                .getApi()
                .resetAccount(queryMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(ModifyAccountActivity2.this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // finish runs after reStart, so this form is removed and back does not
                        // return to it.
                        WebUserCenterActivity.reStart(ModifyAccountActivity2.this);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check allows for the field being cleared already. cancel stops the countdown so
        // it does not keep running after the screen is gone.
        if (mGetCode != null) {
            mGetCode.cancel();
            mGetCode = null;
        }
    }
}
