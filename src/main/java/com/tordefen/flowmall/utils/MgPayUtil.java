package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.net.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * walletGold已安装
 * -已安装新版本
 * walletGold未安装
 */

public class MgPayUtil {

    /**
     * Shared by walletGoldPay and onActivityResult; a reply is parsed only when its request code
     * equals this value.
     */
    private static final int REQUEST_WALLET_GOLD_PAY = 666;//跳转水晶支付的requestCode

    /**
     * Opens the wallet's WebJsActivity directly. It needs com.tordefen.walletgold installed with
     * version code 13 or higher. Otherwise it only shows a warning toast and launches nothing. An
     * empty or null orderId returns before any package check.
     */
    public static void walletGoldPay(Activity activity, String orderId, String amount, MgPayType type) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showCenterToast(activity.getString(R.string.params_error), ToastUtil.ToastType.ERROR);
            return;
        }
        boolean isAvilibleWalletGold = PackageUtils.isAvilible(activity, "com.tordefen.walletgold");//是否安装mgPay
        if (isAvilibleWalletGold) {
            //获取包版本号
            boolean isNewWalletGold = PackageUtils.isNewVersion(activity, "com.tordefen.walletgold", 13);
            if (isNewWalletGold) {//新版本
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tordefen.walletgold", "com.tordefen.walletgold.activity.WebJsActivity");
                intent.setComponent(comp);
                // The extra carries the enum's stored string, which is not always the constant's
                // name (see MgPayType).
                intent.putExtra("appName", type.getAppName());
                intent.putExtra("orderId", orderId);
                intent.putExtra("amount", amount);
                // The caller activity receives the reply and must pass it, unchanged, to
                // MgPayUtil.onActivityResult.
                activity.startActivityForResult(intent, REQUEST_WALLET_GOLD_PAY);
            } else {//老版本
                ToastUtil.showCenterToast(activity.getString(R.string.no_new_version), ToastUtil.ToastType.WARN);
            }
        } else {
            ToastUtil.showCenterToast(activity.getString(R.string.no_walletgold), ToastUtil.ToastType.WARN);
        }
    }

    /**
     * Ignores every request code except REQUEST_WALLET_GOLD_PAY, and never looks at resultCode. A
     * null Intent, a missing mg_result extra, or JSON that fails to parse all end in the same
     * pay_error toast.
     */
    public static void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_WALLET_GOLD_PAY) {
            if (data == null) {
                ToastUtil.showCenterToast(mActivity.getString(R.string.pay_error), ToastUtil.ToastType.ERROR);
                return;
            }
            LogUtils.i("MgPayUtil", "onActivityResult: " + data.getStringExtra("mg_result"));
            String result = data.getStringExtra("mg_result");
            Gson gson = new Gson();
            Response response;
            try {
                // Gson returns null for a null or empty string, and a malformed payload throws
                // JsonParseException; both cases fall into the null check below.
                response = gson.fromJson(result, Response.class);
            } catch (JsonParseException e) {
                response = null;
            }
            if (response == null) {
                ToastUtil.showCenterToast(mActivity.getString(R.string.pay_error), ToastUtil.ToastType.ERROR);
                return;
            }
            // Only the string code "0" counts as success, and a null code goes to the failure
            // branch. The wallet's message is shown either way, and only success finishes the
            // calling activity.
            if ("0".equals(response.getCode())) {//支付成功
                ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.SUCCESS);
                mActivity.finish();
            } else {//支付失败
                ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
            }
        }
    }

    /**
     * Uses a deep link instead of an explicit component and requires version code 18 or higher.
     * The orderId is appended as a query parameter.
     */
    public static void walletGoldPayActivity(Activity activity, String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showCenterToast(activity.getString(R.string.params_error), ToastUtil.ToastType.ERROR);
            return;
        }
        boolean isAvilibleWalletGold = PackageUtils.isAvilible(activity, "com.tordefen.walletgold");//是否安装mgPay
        if (isAvilibleWalletGold) {
            //获取包版本号
            boolean isNewWalletGold = PackageUtils.isNewVersion(activity, "com.tordefen.walletgold", 18);
            if (isNewWalletGold) {//新版本
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("mgpay://bkcoin?orderId=" + orderId));
                activity.startActivityForResult(intent, 123);
            } else {//老版本
                ToastUtil.showCenterToast(activity.getString(R.string.no_new_version), ToastUtil.ToastType.WARN);
            }
        } else {
            ToastUtil.showCenterToast(activity.getString(R.string.no_walletgold), ToastUtil.ToastType.WARN);
        }
    }


    /**
     * Supplies the appName extra for walletGoldPay. YX maps to "YM", while QM and QMS map to their
     * own names.
     */
    public enum MgPayType {
        YX("YM"),
        QM("QM"),
        QMS("QMS");

        private String appName;

        MgPayType(String appName) {
            this.appName = appName;
        }

        public String getAppName() {
            return appName;
        }
    }
}
