/*
 * Settings screen: each tappable row opens another screen or a web user-center page, and every row
 * except about-us and online-service first calls unLogin() and stops when it returns true.
 * onResume chooses whether the logout row shows from whether mUserBean is set. When it is set,
 * myInfo refetches the profile, saves it as JSON under "user" with SpUtils, replaces mUserBean and
 * shows the invite-code row only when icbStatus is 0. Several onClick branches read mUserBean, so
 * they act on the value onResume keeps current, and the logout row asks for confirmation in a
 * dialog before leaving.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.jiguang.SetAliasHelper;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.AppExit;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;
import com.google.gson.Gson;

/**
 * @describe:设置
 */

public class SettingActivity extends BaseActivity {

    /**
     * Row whose visibility myInfo sets from icbStatus; tapping it opens the invite-code binding
     * screen for a result.
     */
    @BindView(R.id.tv_bind_invite_code)
    TextView tv_bind_invite_code;

    /**
     * Logout row: onResume shows it only while mUserBean is non-null and hides it otherwise.
     */
    @BindView(R.id.tv_out)
    TextView tv_out;

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.setting));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    private void deleteAlias() {
       SetAliasHelper.doAction(this, mUserBean.getId()+"", 3);
    }

    /**
     * One handler serves all twelve ids listed and dispatches on the tapped view's id. An
     * unLogin() check that returns true ends the click before anything opens.
     */
    @OnClick({R.id.tv_about_us, R.id.tv_online_service, R.id.tv_bind_invite_code, R.id.tv_mg_address, R.id.tv_log_off,
            R.id.tv_address_manage, R.id.tv_out, R.id.tv_person_info, R.id.tv_xgz, R.id.tv_certification,
            R.id.tv_pay_password, R.id.tv_login_password})
    public void onClick(View view) {
        int selectLanguage;
        String account ;
        switch (view.getId()) {
            case R.id.tv_person_info:
                if(unLogin()) return;
                start(PersonInfoActivity.class);
                break;
            case R.id.tv_address_manage:
                if(unLogin()) return;
                WebAddressActivity.start(SettingActivity.this,5,"");
                break;
            case R.id.tv_log_off:
                if(unLogin()) return;
                // The stored language selection is appended to the web page URL as the langCode
                // query parameter.
                selectLanguage = LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage();
                    // Close-account page: openId is read from SpUtils and account comes from
                    // getUserBean().getAccount(), unlike the two password rows below, which send
                    // the mobile number or the email.
                    WebUserCenterActivity.startWebUserCenter(this, "",
                            "https://uc.account-center.example/#/close-account?" +
                                    "appId=YOUR_APP_ID&openId=" +
                                    SpUtils.getString("openId") +
                                    "&account=" + getUserBean().getAccount() +
                                    "&langCode=" + selectLanguage);
                break;
            case R.id.tv_about_us:
                start(AboutActivity.class);
                break;
            case R.id.tv_bind_invite_code:
                if(unLogin()) return;
                 startForResult(BindInviteCodeActivity.class);
                break;
            case R.id.tv_certification:
                if(unLogin()) return;
                // A realStatus of 1 only shows a warning toast and keeps the user here; any other
                // value opens RealNameAuthActivity for a result.
                if( mUserBean.getRealStatus() == 1){
                    ToastUtil.showCenterToast(getString(R.string.real_name_auth), ToastUtil.ToastType.WARN);
                    return;
                }
                startForResult(RealNameAuthActivity.class);
                break;
            case R.id.tv_pay_password:
                if(unLogin()) return;
                // A payPwdStatus of 1 routes to SmsCodeCheckActivity; any other value routes to
                // SetPayPwdActivity.
                if(mUserBean.getPayPwdStatus() == 1)
                  start(SmsCodeCheckActivity.class);
                else start(SetPayPwdActivity.class);
                break;
            case R.id.tv_login_password:
                if(unLogin()) return;
                // The mobile number is preferred; when it is null or empty, the email is sent as
                // the account instead.
                account = !TextUtils.isEmpty(mUserBean.getMobile()) ? mUserBean.getMobile() : mUserBean.getEmail();
                selectLanguage = LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage();
                    // Reset-password page, built with the same openId, account and langCode
                    // parameters as the reset-account row below.
                    WebUserCenterActivity.startWebUserCenter(this, "",
                            "https://uc.account-center.example/#/reset-password-checkcode?" +
                                    "type=0&appId=YOUR_APP_ID&close=1&openId=" +
                                    SpUtils.getString("openId") +
                                    "&account=" + account +
                                    "&langCode=" + selectLanguage);

                break;
            case R.id.tv_xgz:
                if(unLogin()) return;
                account = !TextUtils.isEmpty(mUserBean.getMobile()) ? mUserBean.getMobile() : mUserBean.getEmail();
                selectLanguage = LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage();
                    // Same query as the login-password row, but aimed at the reset-account page.
                    WebUserCenterActivity.startWebUserCenter(this, "",
                            "https://uc.account-center.example/#/reset-account-checkcode?" +
                                    "type=0&appId=YOUR_APP_ID&close=1&openId=" +
                                    SpUtils.getString("openId") +
                                    "&account=" + account +
                                    "&langCode=" + selectLanguage);
                break;
            case R.id.tv_mg_address:
                if(unLogin()) return;
                   startForResult(BindMgAddressActivity.class);
                break;
            case R.id.tv_online_service:
                start(WebDetailActivity.class);
                break;
            case R.id.tv_out:
                if(unLogin()) return;
                // Only the confirm action is given a listener here, so only confirming leads to
                // logout.
                new CustomAlertDialog(this)
                        .setSureActionClickListener((dialog, which) -> {
                            // The dialog is dismissed first so it is not left attached to an
                            // activity that finish() is about to close; AppExit.exit and
                            // MainActivity.reStart then run before this screen finishes.
                            dialog.dismiss();
                            AppExit.exit(SettingActivity.this);
                            MainActivity.reStart(SettingActivity.this);
                            finish();
                        })
                        .show();
                break;
        }
    }

    /**
     * Runs on first display and again each time a screen opened from here returns. This makes the
     * profile refetch and the logout-row visibility follow any change made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null mUserBean skips the network call entirely, because myInfo reads
        // mUserBean.getId().
        if (mUserBean != null) {
            myInfo();
            tv_out.setVisibility(View.VISIBLE);
        } else {
            tv_out.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the current user by id with RxScheduler.Flo_io_main applied. The subscription is
     * tied to this activity through bindAutoDispose, and only the success callback is handled
     * here.
     */
    public void myInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                               @Override
                               public void onHandleSuccess(UserBean mUserBean, String msg) {
                                   // The fresh profile is persisted as JSON under "user" before
                                   // the field is replaced, so later reads of the stored copy
                                   // match what this screen now shows.
                                   SpUtils.put("user", new Gson().toJson(mUserBean));
                                   SettingActivity.this.mUserBean = mUserBean;
                                   // An icbStatus of 0 shows the invite-code row; any other value
                                   // hides it.
                                   tv_bind_invite_code.setVisibility(SettingActivity.this.mUserBean.getIcbStatus() == 0 ? View.VISIBLE : View.GONE);
                               }
                           }
                );
    }
}
