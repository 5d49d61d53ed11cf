/*
 * Keeps an icon's visibility in step with a due time. setIntervalDate stores the latest due-time
 * string, status, ratio and ImageView, and applies them at once. It then restarts a 10-second
 * repeating Handler task that re-applies the same stored values, so the icon appears soon after
 * the due time passes. The loop keeps running until removeHandler is called.
 */
package com.tordefen.flowmall.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * 施肥图标状态循环
 */
public class NextFood {

    String intervalDate;
    Integer status;
    double ratio;
    ImageView iv_wei_ranch;

    public NextFood() {

    }

    //赋值，发送延时动画信息
    public void setIntervalDate(String str, Integer status, double ratio, ImageView iv) {
        intervalDate = str;
        this.status = status;
        this.ratio = ratio;
        this.iv_wei_ranch = iv;
        updata(str, status, ratio);
        // Removing before posting leaves only one pending runnable, so repeated calls do not stack
        // extra loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 10000);
    }

    private void updata(String str, Integer status, double ratio) {
        Log.i("updata", "updata: " + str);
        // Status 2 with ratio exactly 100 hides the icon whatever the time. Otherwise the time is
        // read as epoch milliseconds, and a due time one minute ahead stays GONE until the first
        // check after that minute. A non-numeric string throws NumberFormatException.
        if (status == 2 && ratio == 100) {
            iv_wei_ranch.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(str)) {//没有时间数据
            iv_wei_ranch.setVisibility(View.VISIBLE);
        } else {
            long time = Long.parseLong(str);
            long currentTimeMillis = System.currentTimeMillis();
            iv_wei_ranch.setVisibility(currentTimeMillis > time ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * created on a thread that has one.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updata(intervalDate, status, ratio);
            handler.postDelayed(this, 10000);
        }
    };

    //释放handler
    public void removeHandler() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
