/*
 * Runs one-tap phone-number login with no layout of its own. onCreate goes straight to loginAuth,
 * which checks the network, styles the auth page and starts authorization through
 * JVerificationInterface. A successful token goes to loginMobile, whose result feeds login; login
 * saves the user through SpUtils, closes the auth page and broadcasts a login-success action. An
 * unsupported network, an unexpected result code, a non-"000" response or a failed request in
 * these steps ends in startWebUserCenter. That method shows a toast, opens the web account login
 * and finishes this activity.
 */
package com.tordefen.flowmall.jiguang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class JGVerActivity extends AppCompatActivity {
    /**
     * The same tag is used for every log line in this class.
     */
    private static final String TAG = "aaaaa";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginAuth();
    }

    private void loginAuth() {
        // When the current network is not supported, the user goes straight to the web login and
        // no auth page is shown.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!verifyEnable) {
            Log.d(TAG, "当前网络环境不支持认证");
            startWebUserCenter();
            return;
        }
        // The UI config is applied before loginAuth so that the auth page opens already styled.
        setUIConfig();
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15*1000);  //设置超时时间，单位毫秒
        // Auth page events are only logged and do not change the flow.
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "[" + cmd + "]cmd=" + cmd + ", msg=" + msg);
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String message, String operator) {
                //成功时 message 为 loginToken，不写入日志
                String logMessage = code == 6000 ? "***" : message;
                Log.d(TAG, "[" + code + "]message=" + logMessage + ", operator=" + operator);
                // There are three outcomes. 6000 passes the token on, 6002 only closes this
                // activity with no fallback, and every other code sends the user to the web login.
                if(code == 6000){
                    //用 loginToken 换取账号后登录
                    loginMobile(message);
                }else if (code == 6002){
                    finish();
                }else{
                    startWebUserCenter();
                }

            }
        });
    }

    /**
     * This is the last step: it exchanges the code and account that loginMobile returned for a
     * session. Only a response code of "000" counts as success.
     */
    public void login(String geekCode, String geekUserId) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", geekCode);
        map.put("account", geekUserId);
        RetrofitClient.getInstance().getApi().login(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {
                        if (response.getCode().equals("000")) {
                            UserBean data = response.getResult();
                            // The whole user is stored as Gson JSON under "user", and the token,
                            // id and openId are also written under separate keys.
                            SpUtils.put("user", new Gson().toJson(data));
                            SpUtils.put("token", data.getToken());
                            SpUtils.put("userId", data.getId());
                            SpUtils.put("openId", data.getOpenId());
                            JVerificationInterface.dismissLoginAuthActivity();
                            finish();
                            // finish() only schedules the close, so the broadcast is still sent
                            // from this context and other screens can react to the login.
                            Intent intent = new Intent("custom.action.login.success");
                            sendBroadcast(intent);
                        }else {
                            startWebUserCenter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        startWebUserCenter();
                    }
                });

    }

    /**
     * This is the middle step: it sends the SDK's loginToken with an app id. On "000" it passes
     * the returned code and account to login; any other code or a failed request falls back to the
     * web login.
     */
    private void loginMobile(String loginToken) {

        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("loginToken", loginToken);
        RetrofitClient.getInstance().getApi().loginMobile(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {
                        if (response.getCode().equals("000")) {
                            UserBean data = response.getResult();
                            login(data.getCode(), data.getAccount());
                        }else {
                            startWebUserCenter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        startWebUserCenter();
                    }
                });

    }

    /**
     * Does the same exchange as loginMobile but against the loginMobileDev endpoint, with the same
     * "000" check leading to login.
     */
    private void loginMobileDev(String loginToken) {

        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("loginToken", loginToken);
        RetrofitClient.getInstance().getApi().loginMobileDev(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {
                        if (response.getCode().equals("000")) {
                            UserBean data = response.getResult();
                            login(data.getCode(), data.getAccount());
                        }else {
                            startWebUserCenter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * This is the shared fallback. overridePendingTransition(0, 0) removes the transition
     * animation, and finish keeps this screen from staying on the back stack.
     */
    private void startWebUserCenter(){
        Toast.makeText(JGVerActivity.this, "一键登录加载失败,请使用账号登录", Toast.LENGTH_LONG).show();
        WebUserCenterActivity.startWebUserCenter(JGVerActivity.this, "", Contant.GEEK_LOGIN);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 设置授权页面自定义样式
     */
    private void setUIConfig() {
        // This one button instance is added to both configs. Tapping it dismisses the auth page
        // and opens the web login, but with no toast and without finishing this activity.
        Button button = new Button(this);
        button.setText("其他方式登录");
        button.setBackground(null);
        button.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams paramsCustom = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsCustom.addRule(RelativeLayout.CENTER_IN_PARENT);
        button.setLayoutParams(paramsCustom);
        //两套配置共用同一个 builder，第二套沿用第一套已设置的属性
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        // Both configs are built from the same builder. The second chain changes only the offsets
        // and adds setPrivacyOffsetY, so it keeps setNumberSize, setPrivacyState and
        // setNavTransparent from the first.
        JVerificationInterface.setCustomUIWithConfig(builder.setAuthBGImgPath("main_bg")//设置背景图片
                        .setNavColor(0xFF0086D0)
                        .setNavText("登录")
                        .setNavTextColor(Color.WHITE)
                        .setNavReturnImgPath("umcsdk_return_bg")
                        .setLogoWidth(70)
                        .setLogoHeight(70)
                        .setLogoHidden(false)
                        .setNumberColor(0xFF333333)
                        .setLogBtnText("本机号码一键登录")
                        .setLogBtnTextColor(Color.WHITE)
                        .setLogBtnImgPath("umcsdk_login_btn_bg")
                        .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setCheckedImgPath("umcsdk_check_image")
                        .setSloganTextColor(0xFF999999)
                        .setLogoOffsetY(50)
                        .setLogoImgPath("logo_cm")//图片的名称
                        .setNumFieldOffsetY(190)
                        .setSloganOffsetY(220)
                        .setLogBtnOffsetY(254)
                        .setNumberSize(18)
                        .setPrivacyState(true)
                        .setNavTransparent(false)
                        .addCustomView(button, false, new JVerifyUIClickCallback() {
                            @Override
                            public void onClicked(Context context, View view) {
                                JVerificationInterface.dismissLoginAuthActivity();
                                WebUserCenterActivity.startWebUserCenter(JGVerActivity.this, "", Contant.GEEK_LOGIN);
                            }
                        })
                        .build(),
                builder.setAuthBGImgPath("main_bg")//设置背景图片
                        .setNavColor(0xFF0086D0)
                        .setNavText("登录")
                        .setNavTextColor(Color.WHITE)
                        .setNavReturnImgPath("umcsdk_return_bg")
                        .setLogoWidth(70)
                        .setLogoHeight(70)
                        .setLogoHidden(false)
                        .setNumberColor(0xFF333333)
                        .setLogBtnText("本机号码一键登录")
                        .setLogBtnTextColor(Color.WHITE)
                        .setLogBtnImgPath("umcsdk_login_btn_bg")
                        .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                        .setUncheckedImgPath("umcsdk_uncheck_image")
                        .setCheckedImgPath("umcsdk_check_image")
                        .setSloganTextColor(0xFF999999)
                        .setLogoOffsetY(30)
                        .setLogoImgPath("logo_cm")
                        .setNumFieldOffsetY(150)
                        .setSloganOffsetY(185)
                        .setLogBtnOffsetY(210)
                        .setPrivacyOffsetY(30)
                        .addCustomView(button, false, new JVerifyUIClickCallback() {
                            @Override
                            public void onClicked(Context context, View view) {
                                JVerificationInterface.dismissLoginAuthActivity();
                                WebUserCenterActivity.startWebUserCenter(JGVerActivity.this, "", Contant.GEEK_LOGIN);
                            }
                        })
                        .build());
    }

}
