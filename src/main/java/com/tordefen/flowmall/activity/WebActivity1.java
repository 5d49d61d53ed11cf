/*
 * Hosts a web page in a BridgeWebView and connects it to native screens through named JavaScript
 * bridge handlers. initView appends the user id, session token and language to the incoming URL,
 * installs a client that diverts payment and item URLs, and registers one shared dispatcher under
 * every handler name. Each bridge call stores its callback in mFunction. Replies that arrive
 * later, from the installed-app check, the external payment app or the login screen, go back
 * through that callback. Other activity results make the page reload its data through the
 * Manor_reload_data JavaScript handler.
 */
package com.tordefen.flowmall.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.PackageUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static instance is set at the end of initView and cleared in onDestroy, so it refers to the
 * most recently initialised screen that is still alive.
 */
public class WebActivity1 extends BaseActivity {
    /**
     * These constants are the handler names matched in the bridge switch; MANOR_RELOAD_DATA is not
     * registered but is the page-side handler that native code calls.
     */
    public static final String BACK = "back";
    public static final String INPUT_PASSWORD = "inputPassword";
    public static final String MANOR_TAB_CANGCHU = "Manor_tab_cangchu";
    public static final String MANOR_BUY_PSR = "Manor_buy_psr";
    public static final String MANOR_PAY_USDT = "Manor_pay_usdt";
    public static final String MANOR_SHARE = "Manor_share";
    public static final String MANOR_RELOAD_DATA = "Manor_reload_data";
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String MANOR_BACK = "Manor_back";
    public static final String MANOR_SET_PAY_PASSWROD = "Manor_set_pay_passwrod";
    public static final String MANOR_ALIPAY = "Manor_alipay";
    public static final String MANOR_FRIEND_LIST = "Manor_friend_list";
    public static final String MANOR_MESSAGE = "Manor_message";
    public static final String SHOP_OPEN_URL = "SHOP_OPEN_URL";
    public static final String MANOR_ACTIVE = "Manor_active";
    public static final String GO_GROUP_ACTIVE = "goGroupActive";
    public static final String MG_FAST_PAY = "MG_fastPay";
    public static final String MG_IS_INSTALLED = "MG_is_installed";
    public static final String GEEK_OPEN_BROWSER = "geek_open_browser";
    public static final String GEEK_LOGIN = "login";
    public static final String SEND_CHARE_URL = "sendShareUrl";
    private String mTitle = "";
    /**
     * Callback of the latest bridge call, overwritten on every call; payResult and
     * onActivityResult answer through it, so a delayed result goes to whichever call came last.
     */
    private CallBackFunction mFunction;
    public static final String PDFOPEN = "pdfopen";
    @BindView(R.id.webView)
    BridgeWebView mAgentWeb;
    public static final String SHARE_TEXT = "shareText";
    public static WebActivity1 instance;

    /**
     * Extends the bridge's own client so that URLs not diverted here still reach
     * BridgeWebViewClient, which handles the bridge's message traffic.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("weburl", ": " + url);
            // Any URL containing the substring "alipay" goes to PayTask's interceptor; if it does
            // not take the URL, the same view loads it, and true is returned either way so the
            // WebView never navigates on its own.
            if (url.contains("alipay")) {
                PayTask task = new PayTask(WebActivity1.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // 支付已经返回了
                        result.getReturnUrl();
                        result.getResultCode();
                        // The UI-thread hop is needed because callHandler drives the WebView,
                        // which must be used from the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The whole result model is serialised to JSON and delivered to
                                // the page's "appResult" handler.
                                callHandler(new Gson().toJson(result));
                            }
                        });
                    }
                });
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            }
            // Item pages on this host open in whatever app handles ACTION_VIEW instead of inside
            // this WebView.
            if (url.startsWith("https://item.m.jd.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        String token = SpUtils.getString("token");
        StringBuilder builder = new StringBuilder(url);
        builder.append("?userId=")
                .append(mUserBean == null ? "" : mUserBean.getId())
                .append("&top=")
                .append(0)
                .append("&dev=")
                .append(0)
                .append("&token=")
                .append(token)
                .append("&lan=")
                .append(LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage());
        // the session token is masked in the log output
        LogUtils.i("OkHttp", builder.toString().replace("&token=" + token, "&token=***"));
        // The client is installed before loadUrl so that the first navigation already passes
        // through the interception above.
        mAgentWeb.setWebViewClient(new MyWebViewClient(mAgentWeb));
        LogUtils.i("weburl", url.toString());
        // DOM storage lets the page use localStorage, and a fixed text zoom of 100 keeps the
        // system font scale from resizing the page.
        mAgentWeb.getSettings().setDomStorageEnabled(true);
        mAgentWeb.getSettings().setTextZoom(100);
        mAgentWeb.loadUrl(builder.toString());
        // Every name gets the same dispatcher, which picks its action from the name it captured.
        registerHandler(GET_USER_INFO);
        registerHandler(MANOR_TAB_CANGCHU);
        registerHandler(MANOR_FRIEND_LIST);
        registerHandler(MANOR_MESSAGE);
        registerHandler(MANOR_SHARE);
        registerHandler(SHARE_TEXT);
        registerHandler(MANOR_PAY_USDT);
        registerHandler(BACK);
        registerHandler(MANOR_BUY_PSR);
        registerHandler(MANOR_BACK);
        registerHandler(MANOR_SET_PAY_PASSWROD);
        registerHandler(INPUT_PASSWORD);
        registerHandler(MANOR_ACTIVE);
        registerHandler(SHOP_OPEN_URL);
        registerHandler(MG_FAST_PAY);
        registerHandler(MG_IS_INSTALLED);
        registerHandler(GEEK_OPEN_BROWSER);
        registerHandler(GEEK_LOGIN);
        registerHandler(SEND_CHARE_URL);
        registerHandler(PDFOPEN);
        mAgentWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first ACTION_DOWN of the back key is handled; it steps back in web
                // history when possible, otherwise false lets the activity handle the key
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mAgentWeb != null && mAgentWeb.canGoBack()) {
                        //处理页面返回的逻辑
                        mAgentWeb.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // This registration is paired with unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter("custom.action.login.success");
        registerReceiver(receiver, intentFilter);
        instance = this;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Callers must pass a non-null url, because initView builds the request from it.
     */
    public static void startWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity1.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void registerHandler(final String handlerName) {
        mAgentWeb.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("weburl", "data: " + data);
                // The callback is saved before dispatch so that asynchronous answers (payResult,
                // onActivityResult) can reply to this call later.
                mFunction = function;
                switch (handlerName) {
                    case GET_USER_INFO:
                        String userInfo = SpUtils.getString("user");
                        // The stored user JSON is returned as-is, or the string "0" when nothing
                        // is stored.
                        function.onCallBack(TextUtils.isEmpty(userInfo) ? "0" : userInfo);
                        break;
                    case MANOR_SHARE:
                        showShare();
                        break;
                    case MANOR_PAY_USDT:
                        startForResult(MyWalletActivity.class);
                        break;
                    case MANOR_BUY_PSR:
                        startForResult(StorageWalletActivity.class);
                        break;
                    case BACK:
                    case MANOR_BACK:
                        finish();
                        break;
                    case MANOR_FRIEND_LIST:
                        startForResult(FriendsActivity.class);
                        break;
                    case MANOR_MESSAGE:
                        startForResult(MessageCenterActivity.class);
                        break;
                    case MANOR_TAB_CANGCHU:
                        startForResult(StorageWalletActivity.class);
                        break;
                    case SHARE_TEXT:
                        shareText(data);
                        break;
                    case INPUT_PASSWORD:
                        show(function);
                        break;
                    case MANOR_SET_PAY_PASSWROD:
                        startForResult(SetPayPwdActivity.class);
                        break;
                    case MANOR_ACTIVE:
                        startForResult(ActiveStorageWalletActivity.class);
                        break;
                    case SHOP_OPEN_URL:
                        // Only http and https addresses are opened; anything else is dropped
                        // without a reply to the page.
                        if (!TextUtils.isEmpty(data) && (data.startsWith("http://") || data.startsWith("https://"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(data));
                            startActivity(intent);
                        }
                        break;
                    case MG_IS_INSTALLED:
                        // Replies through payResult with code 1 when the wallet package is not
                        // installed and code 0 when it is.
                        if (!PackageUtils.isAvilible(WebActivity1.this, "com.tordefen.walletgold")) {
                            payResult("未安装", 1);
                        }else{
                            payResult("已安装",0);
                        }
                        break;
                    case MG_FAST_PAY:
                        mgFastPay(data);
                        break;
                    case GEEK_OPEN_BROWSER:
                        if (!TextUtils.isEmpty(data) && (data.startsWith("http://") || data.startsWith("https://"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(data));
                            // When no app can handle the URL, the exception is only printed and
                            // the page gets no reply.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case GEEK_LOGIN:
                        // Request code 101 routes the login result to the branch of
                        // onActivityResult that returns the stored user JSON.
                        Intent intent2 = new Intent(WebActivity1.this, LoginActivity.class);
                        startActivityForResult(intent2, 101);
                        ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
                        break;
                    case SEND_CHARE_URL:
                        showShare();
                        break;
                    case PDFOPEN:
                        // Opens the PDF with an empty title, passing the bridge data through as
                        // its source.
                        PdfActivity.startPdf(getContext(), "", data);
                        break;
                }
            }
        });
    }

    /**
     * Pushes a native result to the page's "appResult" handler and ignores the page's reply.
     */
    private void callHandler(String result) {
        mAgentWeb.callHandler("appResult", result, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    private void showShare() {
        String user = SpUtils.getString("user");
        // Re-reads the stored user each time; Gson yields null for a missing or empty string, and
        // then nothing is shared.
        mUserBean = new Gson().fromJson(user, UserBean.class);
        if (mUserBean == null) {
            return;
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                String.format("https://uc.share.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=10003",
                        mUserBean.getInvitecode(), LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage()));
        // The shared link carries the user's invite code and the selected language.
        startActivity(Intent.createChooser(sendIntent, "GEEK"));
    }

    public void show(final CallBackFunction function) {
        // Stops before building the dialog when unSetPayPwd() reports true.
        if (unSetPayPwd()) {
            return;
        }
        final PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Only a completed entry answers the page; closing the dialog or choosing "forget"
                // just dismisses it and leaves the callback unanswered.
                function.onCallBack(passContent);
                payPassDialog.dismiss();
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    private void payResult(String msg, int code) {
        MgBean bean = new MgBean();
        bean.setMsg(msg);
        bean.setCode(code);
        // Answers the most recent bridge call with an MgBean as JSON, for example {msg, code: 1}
        // when the app is missing.
        mFunction.onCallBack(new Gson().toJson(bean));
    }

    private void mgFastPay(String data) {
        String orderId = "";
        String amount = "";
        String businessType = "";
        String coinName = "";
        String limit = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString returns "" for absent keys, and malformed JSON leaves every field "", but
            // the app is launched anyway.
            orderId = jsonObject.optString("orderId");
            amount = jsonObject.optString("amount");
            businessType = jsonObject.optString("businessType");
            coinName = jsonObject.optString("coinName");
            limit = jsonObject.optString("limit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String uri = "mgpay://bkcoin?coinName=" + coinName + "&orderId=" + orderId + "&amount=" + amount + "&businessType=" + businessType + "&limit=" + limit;
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // Request code 100 marks this launch for onActivityResult.
        startActivityForResult(viewIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 with RESULT_OK forwards the "mg_result" extra, and 101 returns the stored user
        // JSON whatever the result code. Anything else, including 100 without RESULT_OK, asks the
        // page to reload its data.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Log.i("weburl", "onActivityResult: " + data.getStringExtra("mg_result"));
            mFunction.onCallBack(data.getStringExtra("mg_result"));
        } else if (requestCode == 101) {
            mFunction.onCallBack(SpUtils.getString("user"));
        } else {
            callHandler();
        }
    }

    /**
     * Calls the page's reload handler with a fixed message and ignores the page's reply.
     */
    private void callHandler() {
        mAgentWeb.callHandler(MANOR_RELOAD_DATA, "Android调用js66", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    private void shareText(String s) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_TEXT, s);
        // The chooser has an empty title.
        startActivity(Intent.createChooser(share_intent, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The check keeps a newer instance from being cleared when an older screen is destroyed
        // after it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain R.id.webView for the view binding to succeed.
        return R.layout.activity_web1;
    }

    @Override
    public void loadData() {

    }
}
