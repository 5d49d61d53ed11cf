// Stand-in for the Sigmob rewarded video ad (ad service, not rebuilt): shows no video; loadAd succeeds, show reports the play start and, a video's length later, its end and the close with the video watched to the end.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class WindRewardedVideoAd {
    /** how long the video that is not shown lasts */
    private static final long VIDEO_MS = 3000;
    private final WindRewardAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WindRewardedVideoAdListener listener;
    private boolean loaded;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.onVideoAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        loaded = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onVideoAdPlayStart(request.getPlacementId());
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onVideoAdPlayEnd(request.getPlacementId());
                listener.onVideoAdClosed(new WindRewardInfo(true), request.getPlacementId());
            }
        }, VIDEO_MS);
    }

    public void destroy() {
        listener = null;
    }
}
