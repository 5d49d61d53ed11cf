/*
 * Holds the app's server addresses, action strings and response codes as static fields, plus two
 * helpers. api rewrites a URL's scheme, host and port when the flowmall.api system property is
 * set. getVerify and mUpdateUrl pass through api once, at class initialisation, so the property
 * must be set before Contant is first loaded. resultCode shows an error text in a TextView.
 */
package com.tordefen.flowmall.net;

import android.view.View;
import android.widget.TextView;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.utils.LanguageSpUtil;

import okhttp3.HttpUrl;

public class Contant {


    // GEEK
    public static final String DATA = "https://report.shop-service.example/prod/index.html#/table?userId=";// 正式
    public static final String baseUrl = "https://uc.usercenter.example";
    public static final String getVerify = api("https://api.shop-service.example/user/getVerify?key=");
    public static final String mUpdateUrl = api("https://api.shop-service.example/user/ifUpdateVer");
    public static final String SHARE_URL = "https://uc.usercenter.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=YOUR_APP_ID";
    //team_wallet开发环境商城地址
    public static final String SHOP_URL_dev = "http://nuode.usercenter.example:10107/";
    //team_wallet正式环境商城地址
    public static final String SHOP_URL_PRO = "http://shop.shop-service.example";

    /**
     * langCode and GEEK_LOGIN are computed once, when the class initialises. GEEK_LOGIN therefore
     * keeps the language selected at that moment, even if the selection changes later.
     */
    public static int langCode = LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage();
    public final static String GEEK_LOGIN = "https://uc.usercenter.example/#/login-checkcode?appId=YOUR_APP_ID&close=0&langCode=" + langCode;

    public static String APPID = "YOUR_APP_ID";

    public static final String ACTION_LOGIN_SUCCESS = "custom.action.login.success";

    public static final String ACTION_FARM_SHOP_BUY_SUCCESS = "custom.action.farmBuyShop.success";
    public static final String GEEK_SHOP_URL = "http://shop.shop-service.example";
    public static final String GEEK_OTC_URL = "https://trade.otc-service.example";




    public static final String VERIFICATION_CODE_ERROR = "105";
    public static final String ACCOUNT_ERROR = "103";
    public static final String PASSWORD_ERROR = "104";

    public static final String INVITE_CODE_ERROR = "102";




    /**
     * 设置了系统属性 flowmall.api（如 http://127.0.0.1:8089/）时，接口地址改用它的协议、主机和端口，路径不变
     */
    public static String api(String url) {
        // url is returned unchanged if the property is unset or empty, if HttpUrl.parse rejects
        // it, or if url itself cannot be parsed. Otherwise path and query come from url. For
        // example, with the property on http and port 8089, getVerify becomes http on that host
        // and port, still with path /user/getVerify and query key=.
        String api = System.getProperty("flowmall.api");
        HttpUrl to = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
        HttpUrl from = HttpUrl.parse(url);
        if (to == null || from == null) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * Writes error into tv and makes it visible; hiding it again is left to the caller.
     */
    public static void resultCode(TextView tv, String error) {
        tv.setText(error);
        tv.setVisibility(View.VISIBLE);
    }
}
