/*
 * Hosts a bridged web page that calls back into the app by name. initView loads the url extra into
 * the BridgeWebView and registers one handler per action constant. Each handler routes into a
 * switch that opens screens, shares text, checks a wallet app, launches a payment or returns the
 * stored user. Every bridge call stores its callback in mFunction, so payResult and
 * onActivityResult answer whichever call came last. Results of activities started from here come
 * back through onActivityResult, which either answers that callback or asks the page to reload its
 * data. MyWebViewClient diverts payment and product-page URLs before the bridge client sees them.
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

public class WebActivity2 extends BaseActivity {
    /**
     * Handler names shared with the page's scripts. Only names passed to registerHandler in
     * initView can be invoked by the page, while MANOR_RELOAD_DATA is instead the name the app
     * calls on the page.
     */
    public static final String SEND_CHARE_URL = "sendShareUrl";
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String MANOR_TAB_CANGCHU = "Manor_tab_cangchu";
    public static final String MANOR_RELOAD_DATA = "Manor_reload_data";
    public static final String MANOR_FRIEND_LIST = "Manor_friend_list";
    public static final String MANOR_MESSAGE = "Manor_message";
    public static final String MANOR_SHARE = "Manor_share";
    public static final String MANOR_BUY_PSR = "Manor_buy_psr";
    public static final String MANOR_PAY_USDT = "Manor_pay_usdt";
    public static final String BACK = "back";
    public static final String MANOR_BACK = "Manor_back";
    public static final String MANOR_ALIPAY = "Manor_alipay";
    public static final String SHARE_TEXT = "shareText";
    public static final String SHOP_OPEN_URL = "SHOP_OPEN_URL";
    public static final String GEEK_OPEN_BROWSER = "geek_open_browser";
    public static final String PDFOPEN = "pdfopen";
    public static final String MG_FAST_PAY = "MG_fastPay";
    public static final String MG_IS_INSTALLED = "MG_is_installed";
    public static final String GEEK_LOGIN = "login";
    public static final String INPUT_PASSWORD = "inputPassword";

    public static final String MANOR_SET_PAY_PASSWROD = "Manor_set_pay_passwrod";
    public static final String MANOR_ACTIVE = "Manor_active";
    public static final String GO_GROUP_ACTIVE = "goGroupActive";
    @BindView(R.id.webView)
    BridgeWebView mAgentWeb;
    /**
     * Callback of the most recent bridge call, overwritten on every call, so a result arriving
     * after a newer call goes to the newer caller. It is null until the page makes its first call.
     */
    private CallBackFunction mFunction;
    private String mTitle = "";
    /**
     * Static handle to the live activity, set at the end of initView and cleared in onDestroy.
     */
    public static WebActivity2 instance;

    /**
     * Launches the page with its title and url extras; initView needs url to be non-null.
     */
    public static void startWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web1;
    }

    @Override
    public void initView() {
        getIntent().getStringExtra("title");
        // The url extra is required: a null value makes the StringBuilder constructor below throw
        // before anything loads.
        String mVideoUrl = getIntent().getStringExtra("url");
        StringBuilder stringBuilder = new StringBuilder(mVideoUrl);
        // The client is set before loadUrl so the very first navigation already passes through the
        // payment and product-page checks.
        mAgentWeb.setWebViewClient(new MyWebViewClient(mAgentWeb));
        LogUtils.i("weburl", mVideoUrl.toString());
        mAgentWeb.getSettings().setDomStorageEnabled(true);
        // A fixed text zoom of 100 keeps the page layout from growing with the system font size.
        mAgentWeb.getSettings().setTextZoom(100);
        mAgentWeb.loadUrl(stringBuilder.toString());

        // Each call adds a handler whose switch branch is picked by the name it was registered
        // under; a name left out here cannot be reached from the page even if the switch has a
        // case for it.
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
                // Only the first key-down of a back press is handled, so a held key or the key-up
                // does not navigate twice. Returning true consumes the press while the page has
                // history; false lets the activity handle it and close the screen.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mAgentWeb != null && mAgentWeb.canGoBack()) {
                        mAgentWeb.goBack();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        // 注册广播接收者
        IntentFilter filter = new IntentFilter();
        // The receiver is registered here and unregistered in onDestroy, so initView must have run
        // before the activity is destroyed or unregisterReceiver throws.
        filter.addAction("custom.action.login.success");
        registerReceiver(receiver, filter);

        instance = this;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Binds handlerName into an anonymous handler; the name, not the data, chooses the branch, and
     * data is the raw string the page sent.
     */
    private void registerHandler(String handlerName) {
        mAgentWeb.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.i("weburl", "data: " + data);
                // Stored before dispatch so that branches which answer later, through payResult or
                // onActivityResult, reach this caller.
                mFunction = function;

                switch (handlerName) {
                    case INPUT_PASSWORD:
                        show(function);
                        break;
                    case SEND_CHARE_URL:
                        showShare();
                        break;
                    case GEEK_OPEN_BROWSER:
                        // Only http and https links, compared case-insensitively through the
                        // parsed scheme, go to an external viewer; a missing viewer app is caught
                        // and logged.
                        if (!TextUtils.isEmpty(data)) {
                            Uri uri1 = Uri.parse(data);
                            if ("http".equalsIgnoreCase(uri1.getScheme()) || "https".equalsIgnoreCase(uri1.getScheme())) {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                intent1.setData(uri1);
                                try {
                                    startActivity(intent1);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case SHOP_OPEN_URL:
                        if (!TextUtils.isEmpty(data)) {
                            if (data.startsWith("http://") || data.startsWith("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(data));
                                startActivity(intent);
                            }
                        }
                        break;
                    case MG_IS_INSTALLED:
                        boolean avilible = PackageUtils.isAvilible(WebActivity2.this, "com.tordefen.walletgold");
                        // Answers through payResult with code 0 when the package is present and 1
                        // when it is absent, serialized as MgBean JSON.
                        if (!avilible) {
                            payResult("未安装", 1);
                        } else {
                            payResult("已安装", 0);
                        }
                        break;
                    case PDFOPEN:
                        PdfActivity.startPdf(getContext(), "", data);
                        break;
                    case MG_FAST_PAY:
                        mgFastPay(data);
                        break;
                    case MANOR_SET_PAY_PASSWROD:
                        startForResult(SetPayPwdActivity.class);
                        break;
                    case MANOR_ACTIVE:
                        startForResult(ActiveStorageWalletActivity.class);
                        break;
                    // Request code 101 makes onActivityResult answer this call with the stored
                    // user string once login returns, whatever its result code.
                    case GEEK_LOGIN:
                        startActivityForResult(new Intent(WebActivity2.this, LoginActivity.class), 101);
                        ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
                        break;
                    case SHARE_TEXT:// 点击分享文本
                        shareText(data);
                        break;
                    case BACK:
                    case MANOR_BACK:// 点击返回
                        WebActivity2.this.finish();
                        break;
                    case MANOR_FRIEND_LIST:// 跳转到好友页面
                        startForResult(FriendsActivity.class);
                        break;
                    case MANOR_SHARE:// 分享
                        showShare();
                        break;
                    case MANOR_MESSAGE:// 消息列表
                        startForResult(MessageCenterActivity.class);
                        break;
                    case MANOR_TAB_CANGCHU:// 仓储钱包
                        startForResult(StorageWalletActivity.class);
                        break;
                    case MANOR_PAY_USDT:// 充值USDT
                        startForResult(MyWalletActivity.class);
                        break;
                    case MANOR_BUY_PSR:// 购买PSR
                        startForResult(StorageWalletActivity.class);
                        break;
                    case GET_USER_INFO:
                        String user = SpUtils.getString("user");
                        // An empty or missing stored user is reported as "0"; otherwise the stored
                        // JSON string is returned unchanged.
                        if (TextUtils.isEmpty(user)) {
                            user = "0";
                        }
                        function.onCallBack(user);
                        break;
                }
            }
        });

    }

    /**
     * Sends s to the page's appResult handler and ignores the page's reply.
     */
    private void callHandler(String s) {
        mAgentWeb.callHandler("appResult", s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    private void showShare() {
        // Gson yields null for a missing or empty stored user, and in that case nothing is shared.
        mUserBean = (new Gson()).fromJson(SpUtils.getString("user"), UserBean.class);
        if (mUserBean == null) {
            return;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        String content = "https://uc.share.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=YOUR_APP_ID";
        // The invite code and the currently selected language fill the template's two %s slots, in
        // that order.
        String shareContent = String.format(content, mUserBean.getInvitecode(),
                LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage());
        share_intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        share_intent = Intent.createChooser(share_intent, "GEEK");
        startActivity(share_intent);
    }

    /**
     * Returns at once when unSetPayPwd reports true. Otherwise it builds a pay-password dialog
     * whose finished entry goes to function, the callback of this call rather than mFunction.
     * Closing the dialog or choosing forget only dismisses it, so the page gets no answer in those
     * cases.
     */
    public void show(CallBackFunction function) {

        boolean flag = unSetPayPwd();
        if (flag) return;

        PayPassDialog payPassDialog = new PayPassDialog(this);
        PayPassView payViewPass = payPassDialog.getPayViewPass();

        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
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

    /**
     * Wraps msg and code as MgBean JSON and answers the latest bridge call through mFunction.
     */
    private void payResult(String msg, int type) {
        MgBean mgBean = new MgBean();
        mgBean.setMsg(msg);
        mgBean.setCode(type);
        mFunction.onCallBack(new Gson().toJson(mgBean));
    }

    private void mgFastPay(String data) {
        String coinName = "";
        String orderId = "";
        String amount = "";
        String businessType = "";
        String limit = "";
        // optString gives "" for absent keys, and malformed JSON leaves all five fields empty, so
        // a URI is launched in every case.
        try {
            JSONObject jsonObject = new JSONObject(data);
            orderId = jsonObject.optString("orderId");
            amount = jsonObject.optString("amount");
            businessType = jsonObject.optString("businessType");
            coinName = jsonObject.optString("coinName");
            limit = jsonObject.optString("limit");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(
                "mgpay://bkcoin?coinName=" + coinName + "&orderId=" + orderId
                        + "&amount=" + amount + "&businessType=" + businessType + "&limit=" + limit));
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay reply forwards mg_result to mFunction. Request 100 with any other
        // result code falls through to the last branch and triggers a data reload instead.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Log.i("weburl", "onActivityResult: " + data.getStringExtra("mg_result"));
            mFunction.onCallBack(data.getStringExtra("mg_result"));

        } else if (requestCode == 101) {
            mFunction.onCallBack(SpUtils.getString("user"));
        } else {
            // Any other request code asks the page to reload its data through MANOR_RELOAD_DATA.
            callHandler();
        }
    }

    //回调js
    private void callHandler() {
        // The page's reply to this call is ignored.
        mAgentWeb.callHandler(MANOR_RELOAD_DATA, "Android调用js66", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    private void shareText(String data) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, data);
        // The chooser has an empty title, and data is shared as plain text exactly as the page
        // sent it.
        intent = Intent.createChooser(intent, "");
        startActivity(intent);
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("weburl", ": " + url);
            // Any URL containing "alipay" is consumed here. The payment SDK either takes it over
            // and later reports a result, or returns false and the view loads the URL itself.
            if (url.contains("alipay")) {
                final PayTask task = new PayTask(WebActivity2.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        final String code = result.getResultCode();
                        // 支付结果返回给H5


                        WebActivity2.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        callHandler((new Gson()).toJson(result));
                                    }
                                }
                        );
                    }
                });
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            }

            // Product pages with this prefix open in an external viewer instead of this WebView.
            if (url.startsWith("https://item.m.jd.com")) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(url));
                startActivity(intent1);
                return true;
            }
            // Every other URL goes to the bridge client, which processes the bridge's own message
            // URLs before normal loading.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The handle is cleared only if it still points to this activity, so a newer instance that
        // already replaced it keeps its handle.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void loadData() {

    }

}
