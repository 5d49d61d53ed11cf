/*
 * Works like NextFood, with a 10-second self-rescheduling check driven by setIntervalDate and
 * stopped by removeHandler, but with different status rules. It hides the icon with INVISIBLE, so
 * the icon keeps its space in the layout.
 */
package com.tordefen.flowmall.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NextYe {
    String intervalDate;
    Integer status;
    double ratio;
    ImageView iv_ye;
    public NextYe() {

    }

    //赋值，发送延时动画信息
    public void setIntervalDate(String str,Integer status,double ratio,ImageView iv_ye) {
        intervalDate = str;
        this.status = status;
        this.ratio = ratio;
        this.iv_ye=iv_ye;
        updata(str,status,ratio);
        // Clearing the pending runnable first keeps exactly one refresh loop, however often new
        // data arrives.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 10000);
    }

    private void updata(String str,Integer status,double ratio) {
        Log.i("updata","updata: "+str);
        // Statuses 0 to 2 always go through the time check, while status 3 does so only while
        // ratio is below 100. For example, status 3 with ratio 99.5 and an empty time shows the
        // icon, but ratio 100 or status 4 hides it.
        if (status==0||status==1||status==2||(status==3&&ratio<100)){
            if (TextUtils.isEmpty(str)) {//没有时间数据
                iv_ye.setVisibility(View.VISIBLE);
            } else {
                // Parsed as epoch milliseconds; a non-numeric string throws NumberFormatException.
                long time = Long.parseLong(str);
                long currentTimeMillis = System.currentTimeMillis();
                iv_ye.setVisibility(currentTimeMillis > time ? View.VISIBLE : View.INVISIBLE);
            }
        }else {
            iv_ye.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bound to the Looper of the thread that builds the object; the runnable re-posts itself after
     * each check.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updata(intervalDate,status,ratio);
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
