/*
 * Shows a small popup below an anchor view with a crop's name and its ratio as a percentage, and
 * with the state line hidden. The popup closes by itself three seconds after construction. The
 * countdown starts in the constructor, not in show, so a late call to show leaves the popup less
 * time on screen. dismiss cancels the timer and closes the window if it is showing.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmBean;

public class PlantsDateAnimalsPopUtil {


    public interface OnPlantsClickListener {
        void onClick(String cropType);
    }

    private Context context;
    private PopupWindow window;
    private OnPlantsClickListener mListener;
    private int xOff = 0;
    private int yOff = 0;


    //3秒后自动dismiss-------------
    CountDownTimer timer = new CountDownTimer(3000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    //----------------------------------------

    public PlantsDateAnimalsPopUtil(Context context, FarmBean farmBean) {
        this.context = context;
        this.window = new PopupWindow(context);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_plant_date, null);
        window.setContentView(view);
        TextView tvProductName = view.findViewById(R.id.tv_productName);
        tvProductName.setText(farmBean.getCropName());
        TextView tvState = view.findViewById(R.id.tv_state);
        tvState.setVisibility(View.GONE);
        TextView tvRatio = view.findViewById(R.id.tv_ratio);
        // The ratio is turned into a string and trimmed before "%" is added, so 50.0 shows as
        // "50%".
        tvRatio.setText(subZeroAndDot("" + farmBean.getRatio()) + "%");
        timer.start();
    }

    /**
     * Trims only when a dot appears after the first character: trailing zeros go first, then a
     * bare trailing dot. So "12.50" becomes "12.5", "50.0" becomes "50", "100" keeps its zeros,
     * and ".5" is left unchanged.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }

    public void setClickListener(OnPlantsClickListener listener) {
        this.mListener = listener;

    }

    /**
     * Nulls the timer after cancelling it, so later calls skip the timer and only close the window
     * if it is still showing.
     */
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (window != null && window.isShowing()) {
            window.dismiss();

        }
    }


    public void setOff(int xOff, int yOff) {
        this.xOff = xOff;
        this.yOff = yOff;
    }

    public void show(View anchor) {
        // Places the popup 40 dp right of and 10 dp above the anchor's lower-left corner, with
        // both offsets converted to pixels by DensityUtil.dip2px.
        window.showAsDropDown(anchor, DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, -10));
        window.update();
    }

}
