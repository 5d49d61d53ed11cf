/*
 * Shows a small popup of plant actions (watering, nutrient solution, harvest and extract) and
 * passes each tap to one OnPlantsOperateClickListener, while a tap on the rl_click area reports
 * onPopOutClick. Callers decide which buttons appear through setStatus, setExtractStatus, setWater
 * and setIntervalDate. Each of these touches only its own buttons, so a later call can override an
 * earlier one. setIntervalDate also stores its arguments and starts a check that repeats every 10
 * seconds to update the nutrient button as time passes; dismiss or removeHandler stops it.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.OnMultiClickListener;

public class PlantsOperatePop {

    private Context context;
    private PopupWindow window;
    private ImageView iv_jiaoshui;
    private ImageView iv_ye;
    private ImageView iv_chanchu;
    private ImageView iv_zhai;

    /**
     * The last values given to setIntervalDate, read again by the runnable on every tick.
     */
    String intervalDate;
    Integer status;
    double  ratio;

    /**
     * Every button callback checks this for null, so taps before setClickListener do nothing.
     */
    private OnPlantsOperateClickListener mListener;

    public void setClickListener(OnPlantsOperateClickListener listener) {
        this.mListener = listener;
    }

    public PlantsOperatePop(Context context) {
        this.context = context;

        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_plant_operate, null);

        // The rl_click view uses a plain click listener, unlike the four action buttons below,
        // which go through OnMultiClickListener.
        View rl_click = view.findViewById(R.id.rl_click);
        rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPopOutClick();
                }
            }
        });

        window.setContentView(view);

        iv_jiaoshui = view.findViewById(R.id.iv_jiaoshui);
        iv_jiaoshui.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onWateringClick();
                }
            }
        });
        iv_ye = view.findViewById(R.id.iv_ye);
        iv_ye.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onNutrientSolutionClick();
                }
            }
        });
        iv_chanchu = view.findViewById(R.id.iv_chanchu);
        iv_chanchu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onRootOutClick();
                }
            }
        });
        iv_zhai = view.findViewById(R.id.iv_zhai);
        iv_zhai.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onPickOutClick();
                }
            }
        });
    }

    public void setStatus(int status){
        // Status 4 shows only the harvest button and hides the other three; any other status just
        // hides harvest. A later setExtractStatus(1) can still show the extract button under
        // status 4.
        if (status == 4){ //显示产出按钮
            iv_chanchu.setVisibility(View.VISIBLE);
            iv_jiaoshui.setVisibility(View.INVISIBLE);
            iv_zhai.setVisibility(View.INVISIBLE);
            iv_ye.setVisibility(View.INVISIBLE);
        }else {
            iv_chanchu.setVisibility(View.INVISIBLE);
        }
    }

    public void setExtractStatus(int status){
        //是否允许萃取，1=允许
        iv_zhai.setVisibility((status == 1)? View.VISIBLE:View.INVISIBLE);
    }

    public void setWater(int water,Integer status,double ratio){
        // Watering is allowed for statuses 0, 1 and 2, and for status 3 only while ratio is below
        // 100: status 3 with ratio 99.5 passes, but with ratio 100 it does not. Even then the
        // button shows only when water is positive.
        if ((status==0) || (status==1) || (status==2) || ((status==3) && (ratio < 100))){
            if (water > 0){
                iv_jiaoshui.setVisibility(View.VISIBLE);
            }else {
                iv_jiaoshui.setVisibility(View.INVISIBLE);
            }
        }else {
            iv_jiaoshui.setVisibility(View.INVISIBLE); //屏蔽浇水按钮
        }
    }

    public void setIntervalDate(String date,Integer status,double ratio){
        this.intervalDate = date;
        this.status = status;
        this.ratio = ratio;

        updata(intervalDate,status,ratio);

        // Removing pending callbacks first keeps a single runnable chain alive when this is called
        // repeatedly; without it each call would add another 10-second loop.
        removeHandler();
        handler.postDelayed(runnable, 10000);
    }

    private void updata(String intervalDate,Integer status,double ratio){
        Log.i("updata","updata: "+intervalDate);
        // Same status and ratio rule as setWater. An empty intervalDate shows the button at once.
        // Otherwise the string is read as epoch milliseconds and the button becomes visible on the
        // first tick after that moment, so a time 5 minutes ahead stays hidden for about 5
        // minutes.
        if ((status==0) || (status==1) || (status==2) || ((status==3) && (ratio < 100))){
            if (TextUtils.isEmpty(intervalDate)){
                iv_ye.setVisibility(View.VISIBLE);
            }else {
                long i = Long.parseLong(intervalDate);
                long current = System.currentTimeMillis();
                iv_ye.setVisibility(current>i? View.VISIBLE:View.INVISIBLE);
            }
        }else {
            iv_ye.setVisibility(View.INVISIBLE); //屏蔽营养液按钮
        }
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * popup, and the view updates run there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updata(intervalDate,status,ratio);
            // Posting itself again keeps updates running every 10 seconds until removeHandler or
            // dismiss removes the callback.
            handler.postDelayed(this, 10000);
        }
    };

    public void dismiss() {
        // Stops the refresh loop before closing, so the runnable no longer changes a hidden
        // popup's views.
        removeHandler();
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public void removeHandler(){
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    public void show(View view) {
        // Places the popup 18dp right of and 130dp above the anchor's bottom-left corner,
        // converted to pixels.
        window.showAsDropDown(view, DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, -130));
        window.update();
    }

    public interface OnPlantsOperateClickListener {
        void onWateringClick(); //浇水
        void onNutrientSolutionClick(); //营养液注入
        void onRootOutClick(); //收获
        void onPickOutClick(); //采摘
        void onPopOutClick();
    }
}
