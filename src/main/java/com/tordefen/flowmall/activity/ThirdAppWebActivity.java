/*
 * Hosts a JsBridge WebView that loads the URL passed to start(), sends certain URLs to payment
 * SDKs or other apps, and answers named bridge calls from the page. Each bridge call stores its
 * CallBackFunction in mFunction, and later replies use that stored callback: network responses,
 * the password dialog and activity results. A newer call therefore replaces the target of any
 * reply still pending. Payment calls go through show(), which fills orderId and amount, shows a
 * password dialog and then calls mgPay or geekPsrStoragePay. Those report back through payResult
 * as serialized MgBean JSON.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.bean.SystemBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.AesUtils;
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.PackageUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.SystemUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.utils.ViewUtils;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAppWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    BridgeWebView mWebView;

    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until
     * onActivityResultAboveL delivers the chosen URIs and clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Keeps the file-chooser result apart from request code 100 (wallet intents) and 200
     * (PictureSelector) in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Bridge handler names; each one is registered in initView and matched in the switch inside
     * registerHandler, so the page must use exactly these strings.
     */
    public final static String GET_USER_INFO = "getUserInfo";
    public final static String GEEK_AUTH = "Geek_auth";
    public final static String GEEK_BACK = "Geek_back";
    public final static String GEEK_PAY = "Geek_pay";
    public final static String MG_IS_INSTALLED = "MG_is_installed";
    public final static String GEEK_OPEN_BROWSER = "geek_open_browser";
    public final static String MG_FAST_PAY = "MG_fastPay";
    public final static String WALLET_PAY = "Wallet_pay";
    public final static String GEEK_STORAGE_PSR = "geek_storage_psr";
    public final static String GEEK_CAMERA = "Geek_Camera";
    public final static String GEEK_SAVE_IMAGE_TO_ALBUM = "Geek_saveImageToAlbum";
    public static final String GET_USER_STATE = "getUserState";
    /**
     * Callback of the most recent bridge call. It stays null until the first call arrives, yet
     * showSystemParameter, payResult and onActivityResult call it directly.
     */
    private CallBackFunction mFunction;

    /**
     * Both extras are read later: "url" is loaded and also serves as the reference host in
     * isTrustedPage, and "acnName" is logged and checked in onKeyDown.
     */
    public static void start(Context context, String url, String acnName) {
        Intent intent = new Intent(context, ThirdAppWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("acnName", acnName);
        context.startActivity(intent);
    }

    /**
     * Filled by show() and read by mgPay and geekPsrStoragePay once the password is entered; a
     * parse failure in show() leaves the previous call's values in place.
     */
    String orderId = "";
    String amount = "";
    String businessType = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_third_app_web;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mWebView from the layout's webView id through the generated
        // ThirdAppWebActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        LogUtils.i("weburl", "url-->" + getIntent().getStringExtra("url") + "\nacnName-->" + getIntent().getStringExtra("acnName"));
        WebSettings settings = mWebView.getSettings();
        //缓存 默认不开
        settings.setDomStorageEnabled(true);
        // 设置不使用缓存，WebView使用的缓存模式为：不使用缓存
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images start blocked; the client below blocks them again on each page start and
        // unblocks them on finish, so images load only after a page's text is done.
        settings.setBlockNetworkImage(true); // 设置图片不加载
        // Cache and history are cleared before loading, so the WebView back stack used by
        // onKeyDown begins at this URL.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                view.getSettings().setBlockNetworkImage(true); // 设置图片不加载
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                view.getSettings().setBlockNetworkImage(false); // 设置图片加载
            }

            // Branches are tested in order and the first substring match wins; for example, a URL
            // containing both "alipay" and "mgpay" goes to the Alipay branch. Every handled branch
            // returns true so the WebView does not load the URL itself. Only the final else defers
            // to BridgeWebViewClient.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("weburl", ": " + url);
                if (url.contains("alipay")) {
                    PayTask task = new PayTask(ThirdAppWebActivity.this);
                    // The SDK reports whether it takes over the URL. If it does, any return URL
                    // from the payment result is loaded through runOnUiThread, because WebView
                    // methods must be called on the UI thread.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            if (!TextUtils.isEmpty(url)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            }
                        }
                    });

                    // The SDK declined the URL, so the WebView loads it itself; the method still
                    // returns true.
                    if (!isIntercepted) {
                        view.loadUrl(url);
                    }
                } else if (url.contains("mgpay")) {
                    // The URL goes to the wallet app via ACTION_VIEW only when that package is
                    // installed; otherwise a warning toast appears and the page stays where it is.
                    if (PackageUtils.isAvilible(ThirdAppWebActivity.this, "com.tordefen.walletgold")) {
                        Intent intent1 = new Intent("android.intent.action.VIEW");
                        intent1.setData(Uri.parse(url));
                        startActivity(intent1);
                    } else
                        ToastUtil.showCenterToast(getString(R.string.no_walletgold),
                                ToastUtil.ToastType.WARN);
                } else if (url.contains("geekpay")) {
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    startActivity(intent1);
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    startActivity(intent);
                } else if (url.endsWith(".apk")) {
                    // An .apk link is handed to whichever app handles ACTION_VIEW for it, not
                    // loaded in the WebView.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return true;
            }
        });
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // Each call creates its own handler closure that captures the name, so one closure serves
        // one bridge function.
        registerHandler(GET_USER_INFO);
        registerHandler(GEEK_AUTH);
        registerHandler(GEEK_BACK);
        registerHandler(GEEK_PAY);
        registerHandler(MG_IS_INSTALLED);
        registerHandler(GEEK_OPEN_BROWSER);
        registerHandler(MG_FAST_PAY);
        registerHandler(WALLET_PAY);
        registerHandler(GEEK_STORAGE_PSR);
        registerHandler(GEEK_CAMERA);
        registerHandler(GEEK_SAVE_IMAGE_TO_ALBUM);
        registerHandler(GET_USER_STATE);
    }

    @Override
    public void loadData() {
    }


    /**
     * Returning true commits to invoking filePathCallback later; onActivityResultAboveL does this
     * once the image chooser returns.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    /**
     * Only image types are offered, through the system chooser, and the result arrives under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * For one specific acnName the back key is swallowed and does nothing. Otherwise it steps back
     * through WebView history and finishes when no history is left. Other keys return false
     * without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("疯狂的狗狗".equals(getIntent().getStringExtra("acnName"))) {
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    private void registerHandler(String handlerName) {
        mWebView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("weburl", "----" + data);
                // Every call except GEEK_BACK is dropped, with no reply, unless isTrustedPage
                // passes; GEEK_BACK always goes through, so any page can close the activity.
                if (!GEEK_BACK.equals(handlerName) && !isTrustedPage()) {
                    return;
                }
                // Stored before the switch, so asynchronous paths started below reply to this
                // call.
                mFunction = function;
                switch (handlerName) {
                    case GET_USER_INFO:
                        String json = SpUtils.getString("user");
                        // Replies "0" when no "user" JSON is stored.
                        function.onCallBack(TextUtils.isEmpty(json) ? "0" : json);
                        break;
                    case GEEK_AUTH:
                        // 极客获取用户信息
                        getGeekUserInfo(data);
                        break;
                    case GEEK_BACK:
                        // 极客返回
                        finish();
                        break;
                    case MG_IS_INSTALLED:
                        // 判断钱包是否安装
                        if (PackageUtils.isAvilible(ThirdAppWebActivity.this, "com.tordefen.walletgold"))
                            payResult("已安装", 0);
                        else
                            payResult("未安装", 1);
                        break;
                    case GEEK_PAY:
                        show(GEEK_PAY, data);
                        break;
                    case GEEK_OPEN_BROWSER:
                        // 打开浏览器
                        if (!TextUtils.isEmpty(data) && (data.startsWith("http://") || data.startsWith("https://"))) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(data));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case MG_FAST_PAY:
                        // No reply is sent here; the wallet app's answer comes back in
                        // onActivityResult under request code 100.
                        mgFastPay(data);
                        break;
                    case WALLET_PAY:
                        // 钱包支付
                        if (PackageUtils.isAvilible(ThirdAppWebActivity.this, "com.tordefen.walletgold")) {
                            Intent intent1 = new Intent("android.intent.action.VIEW");
                            intent1.setData(Uri.parse(data));
                            startActivityForResult(intent1, 100);
                        } else
                            ToastUtil.showCenterToast(getString(R.string.no_walletgold),
                                    ToastUtil.ToastType.WARN);
                        break;
                    case GEEK_STORAGE_PSR:
                        show(GEEK_STORAGE_PSR, data);
                        break;
                    case GEEK_CAMERA:
                        // 调用相机或相册
                        selectHeadImane(data);
                        break;
                    case GEEK_SAVE_IMAGE_TO_ALBUM:
                        // 保存图片到相册
                        saveImageToAlbum(data);
                        break;
                    case GET_USER_STATE:
                        // 获取用户设备信息
                        showSystemParameter();
                        break;
                }
            }
        });
    }

    /**
     * Compares the host of the starting URL with the host of the current page, ignoring case, so
     * hosts that differ only in letter case still match. It returns false when either URL or the
     * starting host is null.
     */
    private boolean isTrustedPage() {
        String start = getIntent().getStringExtra("url");
        String current = mWebView.getUrl();
        if (start == null || current == null) return false;
        String host = Uri.parse(start).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Builds a SystemBean from the model, the unique ID and the Wi-Fi IP and replies with it as
     * JSON. The IP is "" when Wi-Fi is disabled.
     */
    private void showSystemParameter() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = "";
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            ip = intToIp(ipAddress);
        }

        Gson gson = new Gson();
        SystemBean deviceInfo = new SystemBean(SystemUtil.getSystemModel(), SystemUtil.getUniqueID(this), ip);
        String json = gson
                .toJson(deviceInfo);
        mFunction.onCallBack(json);
    }

    /**
     * Prints the lowest byte first. For example, 0x0100A8C0 gives C0=192, A8=168, 00=0, 01=1,
     * which is 192.168.0.1.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Shows only a toast; no reply goes back to the page.
     */
    private void saveImageToAlbum(String data) {
        if (ViewUtils.saveImageToGallery(this, data))
            ToastUtil.showCenterToast("保存成功", ToastUtil.ToastType.SUCCESS);
        else
            ToastUtil.showCenterToast("保存失败", ToastUtil.ToastType.ERROR);
    }

    /**
     * "0" opens the camera; any other value, including null, opens the gallery limited to one
     * image. Both compress and return under request code 200.
     */
    private void selectHeadImane(String data) {
        if ("0".equals(data))
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true).forResult(200);
        else
            // 进入相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .maxSelectNum(1)
                    .forResult(200);
    }

    /**
     * Missing keys become "" through optString, and a parse failure leaves every field "" while
     * still launching the intent. The values go into the mgpay URI as-is, and the reply comes via
     * request code 100.
     */
    private void mgFastPay(String json) {
        String businessType = "";
        String orderId = "";
        String coinName = "";
        String amount = "";
        String limit = "";

        try {
            JSONObject object = new JSONObject(json);
            orderId = object.optString("orderId");
            amount = object.optString("amount");
            businessType = object.optString("businessType");
            coinName = object.optString("coinName");
            limit = object.optString("limit");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent1 = new Intent("android.intent.action.VIEW");
        intent1.setData(Uri.parse("mgpay://bkcoin?coinName=" + coinName + "&orderId=" + orderId + "&amount=" + amount + "&businessType=" + businessType + "&limit=" + limit));
        startActivityForResult(intent1, 100);
    }

    /**
     * Posts userId, merchantNo and apiId. On success it replies with response.getResult() through
     * mFunction; errors are swallowed, so the page gets no reply.
     */
    public void getGeekUserInfo(String data){
        String merchantNo = "";
        String apiId = "";
        try {
            JSONObject object = new JSONObject(data);
            apiId = object.optString("apiId");
            merchantNo = object.optString("merchantNo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("merchantNo", merchantNo);
        map.put("apiId", apiId);
        RetrofitClient.getInstance().getApi()
                .geekUserInfoSign(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> response) throws Exception {
                        mFunction.onCallBack(response.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * The order is: parse data, decrypt orderId to read amount, stop if unSetPayPwd() returns
     * true, and otherwise show a password dialog that neither an outside touch nor the back key
     * can cancel.
     */
    public void show(String jsType, String data) {
        try {
            JSONObject object = new JSONObject(data);
            this.orderId = object.optString("orderId");
            // The orderId field holds an encrypted payload whose plaintext is JSON carrying
            // amount. If that plaintext is not JSON, the exception also skips reading
            // businessType.
            String value = AesUtils.Decrypt(orderId, "YOUR_AES_KEY_16B");
            JSONObject jsonObject = new JSONObject(value);
            amount = jsonObject.optString("amount");

            businessType = object.optString("businessType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When unSetPayPwd() returns true, no dialog is shown and the page gets no reply.
        if (unSetPayPwd()) {
            return;
        }
        final PayPassDialog payPassDialog = new PayPassDialog(this)
                .setOutColse(false)
                .setBackCancelable(false);
        PayPassView payViewPass = payPassDialog.getPayViewPass();
        // The unit label depends on the bridge type; any other type keeps the dialog's default
        // label.
        if (GEEK_PAY.equals(jsType))
            payViewPass.setTvPayUnit(getString(R.string.mg));
        else if (GEEK_STORAGE_PSR.equals(jsType))
            payViewPass.setTvPayUnit(getString(R.string.psr));
        payViewPass
                .setTvPayMoney(amount)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The password is sent by the method that matches jsType; the dialog is
                        // dismissed immediately, and the network result replies later.
                        if (GEEK_PAY.equals(jsType))
                            mgPay(passContent);
                        else if (GEEK_STORAGE_PSR.equals(jsType))
                            geekPsrStoragePay(passContent);

                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onPayClose() {
                        // Closing the dialog replies with code 2; onPayForget below only dismisses
                        // it and sends no reply.
                        payPassDialog.dismiss();
                        payResult("取消支付", 2);
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }
                });
    }

    /**
     * Replies with code 1 on success and code 0 on error, the reverse of geekPsrStoragePay.
     */
    public void mgPay(String psd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("orderId", orderId);
        map.put("payPassword", psd);
        RetrofitClient.getInstance().getApi()
                .mgPay(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String msg) {
                        payResult(msg, 1);
                    }

                    @Override
                    public void onHandleError(String errorCode, String msg) {
                        payResult(msg, 0);
                    }
                });
    }

    /**
     * Sends the stored orderId under the key "orderSign". Replies with code 0 on success and code
     * 1 on error.
     */
    public void geekPsrStoragePay(String psd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("orderSign", orderId);
        map.put("payPassword", psd);
        RetrofitClient.getInstance().getApi()
                .geekPsrStoragePay(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String msg) {
                        payResult(msg, 0);
                    }

                    @Override
                    public void onHandleError(String errorCode, String msg) {
                        payResult(msg, 1);
                    }
                });
    }

    /**
     * Every payment and status reply is an MgBean with msg and code, serialized by Gson; for
     * example, payResult("x", 2) sends msg "x" with code 2.
     */
    private void payResult(String msg, int code) {
        MgBean data = new MgBean();
        data.setMsg(msg);
        data.setCode(code);
        Gson gson = new Gson();
        mFunction.onCallBack(gson.toJson(data));
    }

    /**
     * A result for code 100 with RESULT_OK passes the "mg_result" extra through unchanged. A
     * successful 200 result sends the first picked image, run through ImgCompressUtil.encodeImage,
     * with code 0; a cancelled 200 sends nothing. Any other 100 result replies with cancel code 2,
     * and the file chooser code goes to onActivityResultAboveL. Every other request code finishes
     * the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Log.i("weburl", "onActivityResult: " + data.getStringExtra("mg_result"));
            mFunction.onCallBack(data.getStringExtra("mg_result"));
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String path = ImgCompressUtil.encodeImage(this, media.getCompressPath());
                MgBean mgBean = new MgBean();
                mgBean.setMsg(path);
                mgBean.setCode(0);
                Gson gson = new Gson();
                mFunction.onCallBack(gson.toJson(mgBean));
            }
        } else if (requestCode == 100) {
            payResult("取消支付", 2);
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }
        } else {
            finish();
        }

    }

    /**
     * A multi-item ClipData fills the array, but a non-null data string then replaces it with a
     * single URI. A cancel or a null intent delivers null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so the next onShowFileChooser starts with a fresh callback and a later result is
        // not sent twice.
        uploadMessageAboveL = null;
    }
}
