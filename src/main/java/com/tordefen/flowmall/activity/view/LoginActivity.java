/*
 * Login screen with a password mode and a verification-code mode, switched by two links. Once the
 * agreement box is checked, the login button sends the account, the second field's text and the
 * mode to the user-center API through LoginPresenter. The code that comes back goes with the
 * account to the main API in login(String), which stores the user and closes the screen. A
 * separate password path, login(), sends the captcha ticket and randstr, and it is retried after a
 * WebViewDialog when the server answers 109. Those dialog results are shared by login() and
 * sendCode() through ticketR and randstrR.
 */
package com.tordefen.flowmall.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ForgetPwdActivity1;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.activity.contract.LoginContract;
import com.tordefen.flowmall.activity.presenter.LoginPresenter;
import com.tordefen.flowmall.base.BaseMvpActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.tordefen.flowmall.widget.CustomUpdateParser;
import com.tordefen.flowmall.widget.MyEditText;
import com.tordefen.flowmall.widget.MyTextWatcher;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    MyEditText mEtPhone;
    @BindView(R.id.et_password)
    MyEditText mEtPassword;
    @BindView(R.id.tv_account_error)
    TextView tvAccountError;
    @BindView(R.id.tv_account_pwd_error)
    TextView tvAccountPwdError;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_pwd_login)
    TextView tv_pwd_login;
    @BindView(R.id.tv_no_pwd_login)
    TextView tv_no_pwd_login;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;
    @BindView(R.id.cav)
    CustomAgreementView mCav;
    private LoginPresenter mLoginPresenter;
    /**
     * Error code for which onLoginError opens a WebViewDialog and then retries login() with its
     * result.
     */
    private static final String CODE_109 = "109";
    /**
     * Set together with ticketR from a WebViewDialog result; both keep their last values, and
     * every later login() and sendCode() call reuses them.
     */
    private String randstrR = "";
    private String ticketR = "";
    /**
     * Login mode sent as "type": the no-password link sets it to 2, and the password link sets it
     * back to 1.
     */
    private int type = 1;
    private String code_map = "-1";

    @Override
    public void initView() {
        ButtonEnableUtil.checkButton(mBtnLogin, mEtPhone, mEtPassword);
        mEtPhone.addTextChangedListener(new MyTextWatcher(tvAccountError));
        mEtPassword.addTextChangedListener(new MyTextWatcher(tvAccountPwdError));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void addPresenters() {
        // The reference is kept so userCenterLogin() and login() can call the presenter directly.
        addToPresenters(mLoginPresenter = new LoginPresenter());
    }

    @Override
    public void loadDataMvp() {
        if(Build.VERSION.SDK_INT < 23) {
            ToastUtil.showCenterToast("检测到您的系统版本过低,可能会影响正常使用", ToastUtil.ToastType.WARN);
        }
        appUpdate();
    }
    private void appUpdate() {
        XUpdate.newBuild(this)
                .updateUrl(Contant.api("https://api.shop-backend.example/user/ifUpdateVer"))
                .promptThemeColor(getResources().getColor(R.color.update_theme_color))
                .promptTopResId(R.drawable.bg_update_top)
                .updateParser(new CustomUpdateParser())
                .update();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    private String getUsername() {
        // Trimmed, so surrounding spaces never reach a request; an entry of only spaces counts as
        // empty.
        return mEtPhone.getText().toString().trim();
    }

    private String getPassword() {
        // In code mode this field holds the verification code, so this one value is sent as either
        // the password or the code.
        return mEtPassword.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess(UserBean userBean, String msg) {
        // Unlike login(String), this path stores only the user JSON and token, and it restarts
        // MainActivity instead of finishing.
        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
        SpUtils.put("user", new Gson().toJson(userBean));
        SpUtils.put("token", userBean.getToken());
        MainActivity.reStartMain(this);
    }

    /**
     * 统一账号登录成功,用返回的授权码完成登录
     */
    @Override
    public void onUserCenterLoginSuccess(String code, String msg) {
        // code here is the data of the user-center response; login(String) sends it to the main
        // API as "code".
        login(code);
    }

    /**
     * Called by the activity itself, not through the presenter: it builds a map of the user-center
     * code and the account, then subscribes with this activity's bindAutoDispose.
     */
    public void login(String tokenAuthCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", tokenAuthCode);
        map.put("account", getTextString(mEtPhone));
        RetrofitClient.getInstance().getApi()
                .login(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {

                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        SpUtils.put("user", new Gson().toJson(userBean));
                        SpUtils.put("token", userBean.getToken());
                        SpUtils.put("userId",userBean.getId());
                        SpUtils.put("openId",userBean.getOpenId());
                        // finish() only schedules the close, so the broadcast below still goes out
                        // from this context and tells receivers of "custom.action.login.success"
                        // about the login.
                        finish();
                        Intent intent = new Intent("custom.action.login.success");
                        sendBroadcast(intent);
                    }
                });
    }

    @Override
    public void onLoginError(String code, String msg) {

        // code must not be null, because a switch on a null String throws NullPointerException.
        switch (code) {
            case CODE_109:
                // After the dialog returns, the ticket and randstr are stored and the same account
                // and password are sent again.
                new WebViewDialog(this).setOnResultListener((ticket, randstr) -> {
                    ticketR = ticket;
                    randstrR = randstr;
                    login();
                }).show();
                break;
            case "103":
                // Code 103 puts the message under the account field and 104 under the password
                // field; every other code becomes an error toast.
                Contant.resultCode(tvAccountError, msg);

                break;
            case "104":
                Contant.resultCode(tvAccountPwdError, msg);

                break;
            default:
                ToastUtil.showCenterToast(msg, ToastUtil.ToastType.ERROR);
        }
    }

    /**
     * 统一账号登录失败提示
     */
    @Override
    public void onUserCenterLoginError(String code, String msg) {
        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.WARN);
        mEtPassword.getText().clear();
        // Only code "003" also opens WebUserCenterActivity, with an empty string and
        // Contant.GEEK_LOGIN.
        if ("003".equals(code)) {
            WebUserCenterActivity.startWebUserCenter(this, "", Contant.GEEK_LOGIN);
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_no_pwd_login, R.id.tv_pwd_login, R.id.btn_login, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if(!mCav.isSelect()){
                    ToastUtil.showCenterToast(getString(R.string.read_agreement),ToastUtil.ToastType.WARN);
                    return;
                }
                // The login button always goes through the user-center request, in whichever mode
                // type currently holds.
                userCenterLogin();
                break;
            case R.id.get_code:
                if (getUsername().isEmpty()) {
                    ToastUtil.showCenterToast(mEtPhone.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }
                // The code is requested only after the dialog returns a ticket and randstr.
                new WebViewDialog(this).setOnResultListener((ticket, randstr) -> {
                    ticketR = ticket;
                    randstrR = randstr;

                    sendCode();
                }).show();
                break;
            case R.id.tv_forget_pwd:
                start(ForgetPwdActivity1.class);

                break;
            case R.id.tv_no_pwd_login:
                // Switches to code mode: the second field becomes the code input, and the get-code
                // button appears.
                tv_no_pwd_login.setVisibility(View.GONE);
                tv_forget_pwd.setVisibility(View.GONE);
                mEtPassword.setHint("验证码");
                mGetCode.setVisibility(View.VISIBLE);
                tv_pwd_login.setVisibility(View.VISIBLE);
                type = 2;
                break;
            case R.id.tv_pwd_login:
                tv_no_pwd_login.setVisibility(View.VISIBLE);
                tv_forget_pwd.setVisibility(View.VISIBLE);
                tv_pwd_login.setVisibility(View.GONE);
                mEtPassword.setHint("请输入登录密码");
                mGetCode.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.tv_register:
                start(RegisterActivity1.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetCode != null) {
            mGetCode.cancel();
            mGetCode = null;
        }
    }

    /**
     * Requests a verification code from the user-center API with the last dialog's randStr and
     * ticket, the account, and an isExit value of 1.
     */
    public void sendCode() {

        Map<String, Object> map = new HashMap<>();

        // The key is randStr here while login() uses randstr; the two maps are built separately.
        map.put("randStr", randstrR);
        map.put("ticket", ticketR);
        map.put("isExit", 1);
        map.put("account", getTextString(mEtPhone));
        RetrofitClientUserCenter.getInstance().getApi()
                .sendCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        // The countdown starts only if it has finished, so a second success while
                        // it runs does not restart it.
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    private void checkLogin() {
        if (getUsername().isEmpty() || getPassword().isEmpty()) {
            ToastUtil.showCenterToast(getString(R.string.empty_account_pwd), ToastUtil.ToastType.WARN);
        } else {
            login();
        }
    }

    /**
     * 通过统一账号中心登录,type 为 1 时用密码,为 2 时用验证码
     */
    private void userCenterLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", getUsername());
        map.put("code", getPassword());
        map.put("appId", Contant.APPID);
        map.put("type", type);

        mLoginPresenter.userCenterLogin(map);
    }

    private void login() {
        // Sends the trimmed account and password with the stored randstr and ticket. Results come
        // back in onLoginSuccess or onLoginError, and code 109 leads back here after a new dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("account", getUsername());
        map.put("password", getPassword());
        map.put("randstr", randstrR);
        map.put("ticket", ticketR);

        mLoginPresenter.login(map);
    }

    public static void reStart(Context context) {
        // Only the user and token entries are removed before the login screen opens.
        SpUtils.remove("user");
        SpUtils.remove("token");
        Intent it = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK clears the
        // existing task so the login screen is the only one left.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(it);
    }

}
