/*
 * Runs the second registration step: it takes the account and SMS code that RegisterActivity1
 * passed as extras, asks for a password twice plus an optional invitation code, registers, then
 * logs in. A tap on btn_register checks that the passwords match and the agreement is ticked. It
 * then picks registerNormal or userCenterregisterInviteCode depending on whether an invitation
 * code was typed. Either call yields a token string that login exchanges, through a different
 * client, for a UserBean. That user is saved to SpUtils and the app restarts at MainActivity.
 */
package com.tordefen.flowmall.activity.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.tordefen.flowmall.widget.CustomPwdInputView;
import com.tordefen.flowmall.widget.MyEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity2 extends BaseActivity {

    @BindView(R.id.et_password1)
    CustomPwdInputView mEtPassword1;
    @BindView(R.id.et_password2)
    CustomPwdInputView mEtPassword2;
    @BindView(R.id.btn_register)
    TextView mBtnRegistet;
    @BindView(R.id.cav)
    CustomAgreementView mCav;
    @BindView(R.id.et_invitation_code)
    MyEditText mEtInvitationCode;

    @Override
    public void initView() {
        // CustomPwdInputView wraps an EditText, so the inner fields are what ButtonEnableUtil is
        // given, not the wrapper views.
        ButtonEnableUtil.checkButton(mBtnRegistet, mEtPassword1.getEditText(), mEtPassword2.getEditText());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Checks run in order and the first failure returns. Because the mismatch test
                // comes first, "abc" against "abd" warns about the passwords even when the
                // agreement is unticked. Two empty fields compare equal and pass this check.
                if (!getTextString(mEtPassword1.getEditText()).equals(getTextString(mEtPassword2.getEditText()))) {
                    ToastUtil.showCenterToast(getResources().getString(R.string.different), ToastUtil.ToastType.WARN);
                    return;
                }
                if (!mCav.isSelect()){
                    ToastUtil.showCenterToast(getString(R.string.read_agreement), ToastUtil.ToastType.WARN);
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike. An empty invitation field takes
                // registerNormal, while text such as "A1" takes the invite endpoint.
                if (TextUtils.isEmpty(getTextString(mEtInvitationCode))){
                    registerNormal();
                }else{
                    userCenterregisterInviteCode();
                }

                break;
        }
    }
    /**
     * Both register calls send code, appId, password and account, reading code and account back
     * from the launching intent. If the intent lacks those extras, getStringExtra yields null for
     * them.
     */
    private void registerNormal() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", getIntent().getStringExtra("code"));
        params.put("appId", Contant.APPID);
        params.put("password", getTextString(mEtPassword1.getEditText()));
        params.put("account", getIntent().getStringExtra("account"));
        RetrofitClientUserCenter.getInstance().getApi().registerNormal(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String mToken, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        login(mToken);
                    }
                });

    }
/**
 * Same request as registerNormal plus inviteCode. On success it goes straight to login without a
 * toast.
 */
private  void userCenterregisterInviteCode(){
    Map<String, Object> params = new HashMap<>();
    params.put("code", getIntent().getStringExtra("code"));
    params.put("appId", Contant.APPID);
    params.put("password", getTextString(mEtPassword1.getEditText()));
    params.put("inviteCode",getTextString(mEtInvitationCode));
    params.put("account", getIntent().getStringExtra("account"));
    RetrofitClientUserCenter.getInstance().getApi().userCenterregisterInviteCode(params)
            .compose(RxScheduler.Flo_io_main())
            .as(bindAutoDispose())
            .subscribe(new BaseSubscriber<String>(this) {
                @Override
                public void onHandleSuccess(String mToken, String msg) {
                    login(mToken);
                }
            });
}
    /**
     * Uses RetrofitClient rather than the user-center client. On success it saves the user JSON,
     * token, userId and openId, finishes, then relaunches MainActivity with this activity as
     * context.
     */
    public  void login(String mToken){

        Map<String, Object> params = new HashMap<>();
        params.put("code",mToken);
        params.put("account", getIntent().getStringExtra("account"));
        RetrofitClient.getInstance().getApi().login(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean mUserBean, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        SpUtils.put("user", new Gson().toJson(mUserBean));
                        SpUtils.put("token", mUserBean.getToken());
                        SpUtils.put("userId", mUserBean.getId());
                        SpUtils.put("openId", mUserBean.getOpenId());
                        finish();
                        MainActivity.reStartMain(RegisterActivity2.this);
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register2;
    }
}
