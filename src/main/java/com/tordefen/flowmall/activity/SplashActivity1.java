/*
 * Launch screen that first asks the server whether to skip the splash ad. It then either opens
 * MainActivity at once or loads a WindSplashAD into the container, and errors from the version
 * call also fall back to MainActivity. The ad callbacks and the lifecycle methods share canJump,
 * so the move to MainActivity happens only while the screen is in front. A close or load failure
 * that arrives while the screen is paused waits until onResume. The class implements BaseView so
 * that BaseSubscriber can be given this screen, and it shows no loading indicator.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity1 extends AppCompatActivity implements BaseView {

    WindSplashAD mWindSplashAD;

    /**
     * True while the screen is resumed. next and onResume use it to hold navigation until the user
     * is back on this screen.
     */
    public boolean canJump = false;

    private FrameLayout mContainer;
    private String TAG = "adaf";
    /**
     * With both flags at their initial true values, the ad is loaded and shown in one call inside
     * mContainer.
     */
    private boolean isLoadAndShow = true;
    private boolean halfSplash = true;
    private boolean isShowLogo = false;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose
                .autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setBackgroundDrawable(null);
        mContainer = (FrameLayout) this.findViewById(R.id.container);


        Map<String, Object> param = new HashMap<>();
        param.put("ver", "59HW");
        RetrofitClient.getInstance().getApi().androidVer(param)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String and, String message) {
                        // A result of "1" skips the ad. Any other value, including null, loads the
                        // ad.
                        if ("1".equals(and)) {
                            loadMainActivity();
                        } else {
                            loadsigSplashAd();
                        }
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        super.onHandleError(code, message);
                        // Server-side errors and transport errors both go to MainActivity, so a
                        // failed check does not leave the user on the splash.
                        loadMainActivity();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadMainActivity();
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user taps the ad, onPause sets canJump to false, and the ad closes, so next
        // only sets canJump to true. On return, this branch calls next, which now opens
        // MainActivity. On the first resume canJump is still false, so nothing happens here.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    private void loadMainActivity() {
        startActivity(new Intent(SplashActivity1.this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key presses so they skip the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadsigSplashAd() {
        //请替换自己申请的appid/placementId/ApiKey
        //请注意，不要有空格，否则将可能获取不到广告
        final WindSplashAdRequest splashAdRequest = new WindSplashAdRequest("YOUR_PLACEMENT_ID", null, null);
        //false表示自己处理广告展示与隐藏,默认是true，SDK内部处理
        splashAdRequest.setDisableAutoHideAd(true);
        //fetchDelay为广告加载超时时间，单位秒(s), 最大不要超过5
        splashAdRequest.setFetchDelay(5);
        mWindSplashAD = new WindSplashAD(SplashActivity1.this, splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessLoad() { // 开屏广告成功加载
                Log.e(TAG, "onSplashAdSuccessLoad: " + mWindSplashAD.isReady());
                // showAd is called only when isReady reports true. It shows into mContainer, or
                // with null when halfSplash is false.
                if (mWindSplashAD.isReady()) { // 开屏广告加载完毕并准备好
                    if (halfSplash) {
                        mWindSplashAD.showAd(mContainer);
                    } else {
                        mWindSplashAD.showAd(null);
                    }
                }
            }

            @Override
            public void onSplashAdSuccessPresent() { // 开屏广告成功展示

            }

            @Override
            public void onSplashAdFailToLoad(WindAdError error, String placementId) {  // 开屏广告加载失败
                Log.e(TAG, "onSplashAdFailToLoad: " + error);
                // A load failure goes through next rather than straight to MainActivity, so it
                // waits if the screen is paused.
                next();
            }

            @Override
            public void onSplashAdClicked() {  // 开屏广告点击

            }

            @Override
            public void onSplashClosed() { // 开屏广告关闭
                next();
            }
        });
        if (isLoadAndShow) {

            if (halfSplash) {
                mWindSplashAD.loadAdAndShow(mContainer);
            } else {
                mWindSplashAD.loadAdAndShow(null);
            }

        } else {
            mWindSplashAD.loadAdOnly(); // 如果要分开加载和展示，只调用这个，然后在loadad返回后的onSplashAdSuccessLoad回调中调用mWindSplashAD.showAd();
        }
    }

    private void next() {
        // A first call while paused only arms canJump. A call while resumed, or onResume after an
        // arming call, opens MainActivity.
        if (canJump) {
            loadMainActivity();
        } else {
            canJump = true;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
