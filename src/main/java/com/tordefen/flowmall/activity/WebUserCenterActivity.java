/*
 * Hosts the user-centre pages in a WebView and turns the page's login callback into an app
 * session. startWebUserCenter opens a given page with an optional title. reStart wipes the stored
 * session and reopens the login page as the only task. initView loads the URL and registers the
 * activity itself as the page's bridge, and each bridge method moves to the UI thread before
 * acting. A successful login writes user, token, userId and openId through SpUtils, restarts
 * MainActivity when this screen is alone in its task, then closes and broadcasts the login action.
 */
package com.tordefen.flowmall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.LanguageSelectDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Web pages of the unified user centre (login, reset password, change account, close account).
 * The page talks back through the JS object "android": onLogin(code, account) logs in on the main
 * API with the user-centre auth code and stores the session as LoginActivity does; selectLanguage()
 * opens the language choice; close() leaves.
 */
public class WebUserCenterActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The title may be null; then the page's own title fills the bar once it arrives.
     */
    public static void startWebUserCenter(Context context, String title, String url) {
        Intent intent = new Intent(context, WebUserCenterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Clears the stored session and opens the user-centre login as a new task.
     */
    public static void reStart(Context context) {
        // Both keys are removed before the login page opens, so nothing after the cleared task
        // reads the old session.
        SpUtils.remove("user");
        SpUtils.remove("token");
        Intent intent = new Intent(context, WebUserCenterActivity.class);
        // the language may have changed since Contant was loaded
        intent.putExtra("url", Contant.GEEK_LOGIN.replaceFirst("langCode=\\d+", "langCode=" + LanguageSpUtil.getInstance(context).getSelectLanguage()));
        // CLEAR_TASK together with NEW_TASK drops the task's other activities, so this screen
        // becomes the task root, which login() checks for later.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_user_center;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {
        mTobBarTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript must be on for the page to call the android object at all.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The intent title wins; the page title is used only when none was passed, as with
                // reStart.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    mTobBarTitle.setText(title);
                }
            }
        });
        // The page reaches onLogin, selectLanguage and close as window.android; only methods
        // marked @JavascriptInterface are visible to it.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void loadData() {
    }

    @JavascriptInterface
    public void onLogin(String code, String account) {
        // Bridge calls arrive on a WebView background thread, so the request and its UI work are
        // posted to the main thread.
        runOnUiThread(() -> login(code, account));
    }

    @JavascriptInterface
    public void selectLanguage() {
        runOnUiThread(() -> new LanguageSelectDialog(this).show());
    }

    @JavascriptInterface
    public void close() {
        runOnUiThread(this::finish);
    }

    /**
     * code is the user-centre auth code; both values go to the main API's login exactly as the
     * page sent them.
     */
    private void login(String code, String account) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("account", account);
        RetrofitClient.getInstance().getApi().login(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        // The whole user is kept as JSON next to the token and ids, under the keys
                        // that reStart removes.
                        SpUtils.put("user", new Gson().toJson(userBean));
                        SpUtils.put("token", userBean.getToken());
                        SpUtils.put("userId", userBean.getId());
                        SpUtils.put("openId", userBean.getOpenId());
                        // After reStart cleared the task this screen is the root, so MainActivity
                        // is started first; otherwise finishing returns to the screen that opened
                        // it.
                        if (isTaskRoot()) {
                            MainActivity.reStart(WebUserCenterActivity.this);
                        }
                        finish();
                        // Receivers of this action learn of the login after the screen has been
                        // asked to finish.
                        sendBroadcast(new Intent("custom.action.login.success"));
                    }
                });
    }
}
