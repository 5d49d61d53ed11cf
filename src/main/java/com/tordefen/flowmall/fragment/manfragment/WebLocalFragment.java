package com.tordefen.flowmall.fragment.manfragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.FriendsActivity;
import com.tordefen.flowmall.activity.MessageCenterActivity;
import com.tordefen.flowmall.activity.MyWalletActivity;
import com.tordefen.flowmall.activity.SetPayPwdActivity;
import com.tordefen.flowmall.activity.StorageWalletActivity;
import com.tordefen.flowmall.activity.WebActivity1;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.MessageEvent;
import com.tordefen.flowmall.utils.PackageUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.progress.ColorfulProgressbar;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle ownership: the login receiver and the EventBus registration are set up in initView and
 * onCreateView, and both are released in onDestroy.
 */
public class WebLocalFragment extends BaseFragment {

    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.cpb)
    ColorfulProgressbar mCPb;

    /**
     * Points to the latest fragment that finished initView and is read through getInstance.
     * onDestroy nulls it only while it still points to this object, so destroying an older
     * fragment does not clear a newer one.
     */
    public static WebLocalFragment instance;


    /**
     * Handler names the page calls through the bridge. A name works only if registerHandler is
     * called with it in initView and a case in that method's switch matches it.
     */
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String MANOR_TAB_CANGCHU = "Manor_tab_cangchu";
    public static final String MANOR_TAB_SHOP = "Manor_tab_shop";
    public static final String MANOR_TAB_MY = "Manor_tab_my";
    public static final String MANOR_FRIEND_LIST = "Manor_friend_list";
    public static final String MANOR_MESSAGE = "Manor_message";
    public static final String MANOR_SHARE = "Manor_share";

    public static final String SHARE_TEXT = "shareText";
    public static final String MANOR_PAY_USDT = "Manor_pay_usdt";
    public static final String MANOR_BACK = "Manor_back";
    public static final String BACK = "back";

    public static final String MANOR_BUY_PSR = "Manor_buy_psr";


    public static final String MANOR_SET_PAY_PASSWROD = "Manor_set_pay_passwrod";

    //输入密码
    public static final String INPUT_PASSWORD = "inputPassword";
    /**
     * Name of the outgoing reload call made by callHandler(); it is not registered as an incoming
     * handler.
     */
    public static final String MANOR_RELOAD_DATA = "Manor_reload_data";

    //是否显示tab
    public static final String SHOW_TAB = "showTab";


    public static final String MANOR_ACTIVE = "Manor_active";


    public static final String SHOP_OPEN_URL = "SHOP_OPEN_URL";

    public static final String MG_FAST_PAY = "MG_fastPay";

    public static final String MG_IS_INSTALLED = "MG_is_installed";

    public static final String MANOR_ALIPAY = "Manor_alipay";

    public static final String GO_ACTIVITY = "geek_open";

    public static final String GEEK_LIVE = "Geek_Live";

    public static final String GEEK_OPEN_BROWSER = "geek_open_browser";

    public static final String GEEK_LOGIN = "login";

    public static final String SHOP_CART_COUNT = "shopCartCount";

    public static final String SEND_CHARE_URL = "sendShareUrl";


    /**
     * Outgoing call name used by callHandlerT.
     */
    public static final String GO_GROUP_ACTIVE = "goGroupActive";


    /**
     * Callback of the most recent bridge call of any kind. payResult and onActivityResult reply
     * through it, so they depend on a page call having arrived first, and any later call replaces
     * it.
     */
    private CallBackFunction mFunction;
    /**
     * Starts false, so the first loadData on the type 1 page only arms it and skips the reload
     * call; every later loadData then asks the page to reload.
     */
    public boolean RELOAD_MANOR_TAB = false;
    public boolean IS_FIRST_LOAD_SHOP = true;
    public boolean RELOAD_SHOP_TAB = true;

    /**
     * Values of the "type" argument that initView maps to a route: 1 homegame, 2 homePage, 3
     * address, 4 order, 5 shopCart.
     */
    public final static int HOME = 1;
    public final static int SHOP = 2;
    public final static int ADDRESS = 3;
    public final static int ORDER = 4;
    public final static int CART = 5;


    /**
     * arg is stored under "type" (which route to load) and type under "active" (appended only for
     * the order route); friendId is read only for route 1.
     */
    public static WebLocalFragment newInstance(int arg, int type, String friendId) {
        Bundle args = new Bundle();
        args.putInt("type", arg);
        args.putInt("active", type);
        args.putString("friendId", friendId);
        WebLocalFragment fragment = new WebLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebLocalFragment getInstance() {
        return instance;
    }

    @Override
    public void initView(View view) {
        // Routes are hash fragments of one bundled index.html. For example, type 4 with active 2
        // gives ...index.html#/order?userId=...&top=...&dev=0&token=...&lan=...&active=2. A type
        // outside 1 to 5 appends no route, so the query follows #/ directly.
        StringBuilder stringBuilder = new StringBuilder("file:///android_asset/dist/index.html#/");
        int load = getArguments().getInt("type");


        //家
        if (load == 1) {
            stringBuilder.append("homegame");
            // SHOP tab
        } else if (load == 2) {
            stringBuilder.append("homePage");

        } else if (load == 3) {
            stringBuilder.append("address");
        } else if (load == 4) {
            stringBuilder.append("order");
        } else if (load == 5) {
            stringBuilder.append("shopCart");
        }

        // With no user, userId is sent empty rather than omitted.
        mUserBean = getUserBean();

        stringBuilder.append("?userId=").append(mUserBean == null ? "" : mUserBean.getId());
        // Passes the status bar height in dp as the top parameter.
        stringBuilder.append("&top=").append(DensityUtil.getStatusBarHeightDp(mContext));
        stringBuilder.append("&dev=").append(0);
        stringBuilder.append("&token=").append(SpUtils.getString("token"));
        stringBuilder.append("&lan=").append(LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage());

        if (load == 1) {
            String friendId = getArguments().getString("friendId");
            // With no friendId, the page opens for the current user's own id, or an empty id when
            // no user is stored.
            stringBuilder.append("&friendId=").append(TextUtils.isEmpty(friendId) ? (mUserBean == null ? "" : mUserBean.getId()) : friendId);
            // Only route 1 drives the progress bar: it turns visible on each progress update and
            // hides when progress reaches 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    if (mCPb != null) {
                        mCPb.setProgress(newProgress);
                        mCPb.setVisibility(View.VISIBLE);
                        if (newProgress == 100) {
                            mCPb.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else if (load == SHOP) {

        } else if (load == 4) {
            stringBuilder.append("&active=").append(getArguments().getInt("active"));

        }
        // Set before loadUrl so that the first navigation already passes through MyWebViewClient's
        // URL interception.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        LogUtils.i("weburl", stringBuilder.toString());
        //设定 web环境支持 localStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        // Pins text zoom at 100%, so the system font scale does not resize the page text.
        mWebView.getSettings().setTextZoom(100);
        mWebView.loadUrl(stringBuilder.toString());


        // Each name registered here reaches the switch in registerHandler. A name with no case
        // there is accepted but does nothing.
        registerHandler(GET_USER_INFO);
        registerHandler(MANOR_TAB_CANGCHU);
        registerHandler(MANOR_TAB_SHOP);
        registerHandler(MANOR_TAB_MY);
        registerHandler(MANOR_FRIEND_LIST);
        registerHandler(MANOR_MESSAGE);
        registerHandler(MANOR_SHARE);
        registerHandler(SHARE_TEXT);
        registerHandler(MANOR_PAY_USDT);
        registerHandler(BACK);

        registerHandler(MANOR_BUY_PSR);
        registerHandler(MANOR_BACK);
        registerHandler(MANOR_SET_PAY_PASSWROD);
        registerHandler(SHOW_TAB);
        registerHandler(INPUT_PASSWORD);
        registerHandler(MANOR_ACTIVE);
        registerHandler(SHOP_OPEN_URL);
        registerHandler(MG_FAST_PAY);
        registerHandler(MG_IS_INSTALLED);
        registerHandler(GEEK_OPEN_BROWSER);
        registerHandler(GEEK_LOGIN);
        registerHandler(SHOP_CART_COUNT);
        registerHandler(SEND_CHARE_URL);
        registerHandler(GO_ACTIVITY);
        registerHandler(GEEK_LIVE);





        // The back key first steps back through the WebView history. When there is no history it
        // returns false, so the host handles back. Only the first ACTION_DOWN with a repeat count
        // of 0 is consumed, so a held key steps back once.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mWebView != null) {
                        if (mWebView.canGoBack()) {
                            //执行回退
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // The receiver is unregistered in onDestroy through getActivity(), so the fragment must
        // still be attached at that point.
        IntentFilter category = new IntentFilter("custom.action.login.success");

        getActivity().registerReceiver(receiver, category);

        // Assigned last, so getInstance returns this fragment only after the WebView is set up.
        instance = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Unregistered in onDestroy behind an isRegistered check.
        EventBus.getDefault().register(this);
        return inflate;
    }

    /**
     * handlerName is captured by the anonymous handler, so one switch dispatches every registered
     * page call.
     */
    private void registerHandler(String handlerName) {
        mWebView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("weburl", "data: " + data);

                // Saved before dispatch so that answers arriving later (payResult,
                // onActivityResult) can still reach the page.
                mFunction = function;
                switch (handlerName) {
                    case GET_USER_INFO:
                        //直接从文件中
                        String str = SpUtils.getString("user");
                        // Returns the stored user JSON unchanged, or "0" when nothing is stored,
                        // so the page can tell the logged-out state from a user object.
                        str = TextUtils.isEmpty(str) ? "0" : str;
                        function.onCallBack(str);
                        break;
                    case MANOR_TAB_CANGCHU:
                        startForResult(StorageWalletActivity.class);
                        break;

                    case MANOR_TAB_SHOP:

                        ((MainActivity) getActivity()).skipShop();
                        break;
                    case MANOR_TAB_MY:

                        ((MainActivity) getActivity()).skipMine();

                        break;
                    case MANOR_FRIEND_LIST:
                        startForResult(FriendsActivity.class);
                        break;

                    case MANOR_MESSAGE:
                        startForResult(MessageCenterActivity.class);
                        break;
                    case MANOR_SHARE:
                        showShare();

                        break;
                    case SHARE_TEXT:
                        shareText(data);
                        break;

                    case MANOR_PAY_USDT:

                        startForResult(MyWalletActivity.class);
                        break;
                    case MANOR_BACK:
                    case BACK:
                        // Both names close the whole host activity, not just a step of the WebView
                        // history.
                        mContext.finish();
                        break;

                    case MANOR_BUY_PSR:
                        startForResult(StorageWalletActivity.class);
                        break;

                    case MANOR_SET_PAY_PASSWROD:
                        startForResult(SetPayPwdActivity.class);
                        break;

                    case INPUT_PASSWORD:

                        // Passes this call's own callback, so the password still reaches the page
                        // call that asked for it even if mFunction is replaced meanwhile.
                        show(function);
                        break;
                    case SHOW_TAB:
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {
                            // data is forwarded unchanged; the login receiver passes "0" the same
                            // way.
                            mainActivity.tabIsShow(data);
                        }
                        break;
                    case SHOP_OPEN_URL:
                        // Only http and https URLs are handed to an external viewer; any other
                        // value is ignored without an answer.
                        if (!TextUtils.isEmpty(data) && (data.startsWith("http://") || data.startsWith("https://"))) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(data));
                            startActivity(i);
                        }
                        break;


                    case MANOR_ACTIVE:
                        startForResult(ActiveStorageWalletActivity.class);
                        break;
                    case MG_IS_INSTALLED:
                        //判断Mg Wallet 是否安装
                        if (!PackageUtils.isAvilible(mContext, "com.tordefen.walletgold")) {
                            payResult("未安装", 1);
                        } else {
                            payResult("已安装", 0);
                        }

                        break;
                    case MG_FAST_PAY:
                        mgFastPay(data);
                        break;
                    case GEEK_OPEN_BROWSER:
                        if (!TextUtils.isEmpty(data) && (data.startsWith("http://") || data.startsWith("https://"))) {
                            Intent a = new Intent(Intent.ACTION_VIEW);
                            a.setData(Uri.parse(data));
                            try {
                                startActivity(a);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case GEEK_LOGIN://登录跳转
                        // Request code 101 makes onActivityResult send the stored user JSON back
                        // to the page, whatever the result code.
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 101);
                        ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
                        break;
                    case SHOP_CART_COUNT://底部tab数量
                        ((MainActivity) getActivity()).cartShowNum(data);
                        break;

                    case SEND_CHARE_URL:
                        showShare();
                        break;
                    case GEEK_LIVE:
                        //打开直播
                        break;
                    case GO_ACTIVITY:
                        // Opens another route of the same bundled app in a new activity. For
                        // example, data "order" yields ...index.html#/order with none of the query
                        // parameters that initView adds.
                        StringBuilder stringBuilder = new StringBuilder("file:///android_asset/dist/index.html#/");

                        WebActivity1.startWeb(mContext, "", stringBuilder + data);
                        break;
                }
            }
        });


    }

    /**
     * Serializes an MgBean holding msg and code to JSON and replies through mFunction, which a
     * bridge call must already have set.
     */
    private void payResult(String str, int code) {
        MgBean bean = new MgBean();
        bean.setMsg(str);
        bean.setCode(code);

        mFunction.onCallBack((new Gson().toJson(bean)));
    }

    private void mgFastPay(String data) {

        String businessType = "";
        String amount = "";
        String coinName = "";
        String orderId = "";
        String limit = "";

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

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("mgpay://bkcoin?coinName=" + coinName + "&orderId=" + orderId + "&amount=" + amount + "&businessType=" + businessType + "&limit=" + limit));
        // With request code 100, onActivityResult forwards the mg_result extra to mFunction only
        // when the result is RESULT_OK.
        startActivityForResult(i,100);

    }

    //交易密码
    public void show(CallBackFunction function) {
        // When unSetPayPwd returns true the method stops, so no dialog opens and this page call
        // gets no answer.
        if (unSetPayPwd())
            return;
        final PayPassDialog mPayPassDialog = new PayPassDialog(mContext);
        PayPassView passView = mPayPassDialog.getPayViewPass();
        // Only a finished entry answers the page. Close and forgot-password just dismiss the
        // dialog, leaving the page call unanswered.
        passView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                //监听密码输入完成
                function.onCallBack(passContent);

                mPayPassDialog.dismiss();
            }

            @Override
            public void onPayClose() {
                //监听支付窗口关闭事件
                mPayPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                //监听忘记密码事件

                mPayPassDialog.dismiss();

            }
        });
    }


    /**
     * Re-reads the user from stored JSON instead of reusing mUserBean. If nothing parses to a
     * user, nothing is shared.
     */
    private void showShare() {
        //分享逻辑
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        if (mUserBean == null) {
            return;
        }
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        // The invite link carries the user's invite code and the currently selected language
        // before the system share chooser opens.
        textIntent.putExtra(Intent.EXTRA_TEXT, String.format("https://uc.sharehost.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=YOUR_APP_ID",mUserBean.getInvitecode(),LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage()));
        mContext.startActivity(Intent.createChooser(textIntent, "GEEK"));

    }

    /**
     * Shares the text the page supplied, unchanged, through the system chooser with an empty
     * title.
     */
    private void shareText(String url) {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, url);
        mContext.startActivity(Intent.createChooser(textIntent, ""));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_local;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * On login success it reloads only when the WebView is at its first history entry. After 1 s
     * it hides the tab bar if the URL contains group-active. After 1.5 s it sends the stored user
     * JSON to the page's listenUserLogin handler and ignores the reply.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!mWebView.canGoBack()) {
                mWebView.reload();
            }
            if (mWebView.getUrl().contains("group-active")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {
                            mainActivity.tabIsShow("0");
                        }
                    }

                }, 1000);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.callHandler("listenUserLogin", SpUtils.getString("user"), new CallBackFunction() {
                        @Override
                        public void onCallBack(String value) {
                        }
                    });
                }

            }, 1500);

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Unregisters the receiver that initView registered; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        getActivity().unregisterReceiver(receiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Dispatches by route: type 1 asks for a reload on every call after the first, type 5 asks the
     * page to refresh its cart, and other types do nothing.
     */
    @Override
    public void loadData() {

        int read = getArguments().getInt("type");

        if (read == 1) {
            if (RELOAD_MANOR_TAB) {

                LogUtils.e("WebLocalFragment", "onCallBack:");
                //加载整个页面
                callHandler();
            }
            RELOAD_MANOR_TAB = true;
        } else if (read == 5) {
            //刷新购物车状态
            mWebView.callHandler("refreshShopCart", "Android调用js66", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }


    }


    /**
     * Routing: 100 with RESULT_OK forwards the wallet result, and 100 with any other result code
     * falls to the else branch and reloads page data. 101 always returns the stored user JSON, and
     * any other request code asks the page to reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Log.i("weburl", "onActivityResult: "+data.getStringExtra("mg_result"));
            mFunction.onCallBack(data.getStringExtra("mg_result"));
        } else if (requestCode == 101) {
            mFunction.onCallBack(SpUtils.getString("user"));
        } else {
            callHandler();
        }
    }

    /**
     * Asks the page to reload its data through MANOR_RELOAD_DATA and ignores the reply.
     */
    private void callHandler() {
        //加载整个页面
        mWebView.callHandler(MANOR_RELOAD_DATA, "Android调用js66", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Sends a JSON payment result to the page's appResult handler; the Alipay interception in
     * MyWebViewClient calls it.
     */
    private void callHandler(String data) {
        mWebView.callHandler("appResult", data, new CallBackFunction() {
            @Override
            public void onCallBack(String value) {

            }
        });
    }


    /**
     * Calls the page's goGroupActive handler with an empty payload and ignores the reply.
     */
    public void callHandlerT() {
        mWebView.callHandler(GO_GROUP_ACTIVE, "", new CallBackFunction() {
            @Override
            public void onCallBack(String value) {

            }
        });
    }

    /**
     * Returns an empty string instead of null before the view is bound or before any page has
     * loaded.
     */
    public String getUrl() {
        if (mWebView != null && mWebView.getUrl() != null) {
            return mWebView.getUrl();
        }
        return "";
    }


    /**
     * Intercepts navigation before the bridge client's default handling, which still runs for URLs
     * that are not intercepted.
     */
    class MyWebViewClient extends BridgeWebViewClient {


        public MyWebViewClient(BridgeWebView view) {
            super(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("weburl", ": " + url);
            // Any URL containing alipay is consumed. PayTask first gets the chance to handle it as
            // a native payment, and if it declines, the URL loads in the same WebView.
            if (url.contains("alipay")) {

                if (!new PayTask(mContext).payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String resultUrl = result.getReturnUrl();
                        final String resultCode = result.getResultCode();

                        // The pay result arrives through a callback, and WebView calls must run on
                        // the UI thread, so the hop happens here. The whole result model is
                        // serialized for appResult.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callHandler(new Gson().toJson(result));
                            }
                        });

                    }
                })) {
                    view.loadUrl(url);
                }
                return true;
            } else {
                // URLs starting with this host prefix open in an external app through ACTION_VIEW
                // instead of inside the WebView.
                if (url.startsWith("https://item.m.jd.com")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                    return true;

                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    /**
     * Receives each MessageEvent on the main thread; it reads the type and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        event.getType();
    }
}
