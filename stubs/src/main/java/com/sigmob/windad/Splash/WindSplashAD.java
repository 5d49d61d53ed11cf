// Stand-in for the Sigmob splash ad (ad service, not rebuilt): never has an ad; every load answers onSplashAdFailToLoad.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSplashAdFailToLoad(WindAdError.ERROR_NO_AD, request.getPlacementId());
            }
        });
    }

    public void loadAdAndShow(ViewGroup container) {
        loadAdOnly();
    }

    /**
     * The body is empty in this stub, so nothing is shown; the Sigmob SDK displays a loaded splash
     * ad in the container.
     */
    public void showAd(ViewGroup container) {
    }
}
