/*
 * Runs the first registration step: it collects a phone number, has an SMS code sent after a
 * verification dialog, and hands phone and code to RegisterActivity2. Tapping get_code with a
 * non-empty phone opens WebViewDialog. The dialog's result fills ticketR and randstrR, which
 * sendCode then posts with the account to the user-center API, and a successful reply starts the
 * CountDownButton. Tapping btn_next passes both inputs on as intent extras and closes this screen.
 * A presenter path (sendAuthCode, onRegisterSuccess, onSendAuthCodeSuccess) shares the same ticket
 * fields and countdown.
 */
package com.tordefen.flowmall.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.contract.RegisterContract;
import com.tordefen.flowmall.activity.presenter.RegisterPresenter;
import com.tordefen.flowmall.base.BaseMvpActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.MyEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity1 extends BaseMvpActivity implements RegisterContract.View {
    @BindView(R.id.et_phone)
    MyEditText mEtPhone;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;
    @BindView(R.id.et_sms_verification_code)
    EditText mEtSmsVerificationCode;
    @BindView(R.id.btn_next)
    TextView btn_next;
    private RegisterPresenter mRegisterPresenter;

    @Override
    public void initView() {
        ButtonEnableUtil.checkButton(btn_next, mEtPhone, mEtSmsVerificationCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views under the window's decor view, so binding must follow the layout
        // being set. Until this call the @BindView fields are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void addPresenters() {
        // sendAuthCode calls through mRegisterPresenter, so it depends on the presenter being
        // created and registered here.
        mRegisterPresenter = new RegisterPresenter();
        addToPresenters(mRegisterPresenter);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * Trimmed, so a phone of only spaces reads as empty, and get_code then shows the field's hint
     * as a warning instead of opening the dialog.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getSmsVerificationCode() {
        return mEtSmsVerificationCode.getText().toString().trim();
    }

    @Override
    public void onRegisterSuccess(UserBean result) {
        String userToJson = new Gson().toJson(result);
        SpUtils.put("user", userToJson);
        SpUtils.put("token", result.getToken());
        finish();
    }

    @Override
    public void onRegisterError(String error, String code) {

    }

    @Override
    public void onSendAuthCodeSuccess(Object result) {
        // Starting only when the countdown has finished keeps a repeated success from restarting a
        // countdown that is still running.
        if (mGetCode.isFinish()) {
            mGetCode.start();
        }
    }

    @OnClick({R.id.get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                if (!getPhone().isEmpty()){
                    // The fast-click test comes after the empty check, so an empty-phone warning
                    // is never throttled; a tap that isFastClick flags just returns without
                    // opening the dialog.
                    if (FastClickUtils.isFastClick()) return;
                    WebViewDialog webViewDialog = new WebViewDialog(RegisterActivity1.this);
                webViewDialog.setOnResultListener(new WebViewDialog.WebViewDialogListener() {
                    @Override
                    public void onResult(String ticketResult, String randstrRResult) {
                        // The dialog's values are stored in the fields first, because sendCode
                        // reads them from there rather than taking parameters.
                        ticketR = ticketResult;
                        randstrR = randstrRResult;
                        sendCode();
                    }
                }).show();
                }else{
                    ToastUtil.showCenterToast(mEtPhone.getHint().toString(), ToastUtil.ToastType.WARN);
                }


                break;
            case R.id.btn_next:
                register();
                break;
        }
    }
    /**
     * Only success is overridden, so failures fall to BaseSubscriber's own handling and the
     * countdown starts only after the server accepts the request.
     */
    public void sendCode(){
        Map<String, Object> params = new HashMap<>();
        params.put("randStr", randstrR);
        params.put("ticket", ticketR);
        params.put("isExit",2);
        params.put("account", getTextString(mEtPhone));
        RetrofitClientUserCenter.getInstance().getApi().sendCode(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object result, String msg) {
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }
    /**
     * The values go out as "account" and "code" extras, which RegisterActivity2 reads back.
     * finish() removes this screen, so going back from step two does not return here.
     */
    private void register() {
        Intent intent = new Intent(this,RegisterActivity2.class);
        intent.putExtra("account",getTextString(mEtPhone));
        intent.putExtra("code",getTextString(mEtSmsVerificationCode));
        startActivity(intent);
        finish();
    }

    /**
     * Uses its own key set (randstr, type, sign), with sign being MD5Util.encrypt of the trimmed
     * phone, and sends it through the presenter rather than calling the API directly.
     */
    public void sendAuthCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("account", getPhone());
        params.put("type", "1");
        params.put("randstr", randstrR);
        params.put("ticket", ticketR);
        params.put("sign", MD5Util.encrypt(getPhone()));
        mRegisterPresenter.sendAuthCode(params);
    }


    private String key="";
    /**
     * Both start empty and are overwritten by each WebViewDialog result, so a request built before
     * any result carries empty strings.
     */
    private String randstrR="";
    private String ticketR="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the button was bound. cancel stops the countdown
        // so it does not run past this screen.
        if (null != mGetCode) {
            mGetCode.cancel();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    public void loadDataMvp() {

    }
}
