package com.tordefen.flowmall.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取android应用程序 版本名 版本号
 * 获取包版本号
 * 根据包名判断已安装
 */

public class PackageUtils {

    public static long getPackageVersionCode(Context context) {
        // 获取packageManager的实例
        PackageManager packageManager = context.getPackageManager();
        long versionCode = 0;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Below API 28 only the int versionCode field is read; from API 28 getLongVersionCode
            // also includes the versionCodeMajor high bits.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                versionCode = packInfo.versionCode;//当前应用 版本号
            } else {
                versionCode = packInfo.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Returns this app's versionName, or null when the lookup fails.
     */
    public static String getPackageName(Context context) {
        // 获取packageManager的实例
        PackageManager packageManager = context.getPackageManager();
        String packageName = null;
        try {
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = packInfo.versionName;//当前应用 版本名称
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    //判断是否安装
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> nameList = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String mName = packages.get(i).packageName;
                nameList.add(mName);
            }
        }
        return nameList.contains(packageName);
    }

    //已安装的版本号是否不低于version
    public static boolean isNewVersion(Context context, String mRegisterPkName, int version) {
        PackageManager mPackageManager = context.getPackageManager();
        PackageInfo mPackageInfo = null;
        long versionCode = 0;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(mRegisterPkName, 0);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {//安卓9以下
                versionCode = mPackageInfo.versionCode;
            } else {
                versionCode = mPackageInfo.getLongVersionCode();//安卓9及以上
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isNewVersion = false;
        if (versionCode >= version) {
            isNewVersion = true;
        }
        return isNewVersion;
    }


    /**
     * 检查支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        // Resolves an intent instead of listing packages: the result is true when some activity
        // accepts ACTION_VIEW for this URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

}
