package com.tordefen.flowmall;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_KEY";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Analytics (MobclickAgent in BaseActivity/BaseFragment): pre-initialised only; it sends
        // nothing before the user has agreed to the privacy policy.
        UMConfigure.preInit(this, UMENG_APP_KEY, "official");
    }

    public static Context getAppContext() {
        return context;
    }
}
