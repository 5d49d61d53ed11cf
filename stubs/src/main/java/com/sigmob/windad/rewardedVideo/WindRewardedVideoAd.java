// Stand-in for the Sigmob rewarded video ad (ad service, not rebuilt): never has an ad; loadAd answers onVideoAdLoadError.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardedVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onVideoAdLoadError(WindAdError.ERROR_NO_AD, request.getPlacementId());
            }
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
    }

    public void destroy() {
        listener = null;
    }
}
