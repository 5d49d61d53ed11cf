/*
 * Shows a small popup below an anchor view with a crop's name, a growth-stage label and its ratio
 * as a percentage. The popup closes by itself three seconds after construction. The stage label is
 * chosen from the bean's status, refined by its type. The countdown starts in the constructor
 * rather than in show, and dismiss cancels the timer and closes the window if it is showing.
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

public class PlantsDatePopUtil {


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

    public PlantsDatePopUtil(Context context, FarmBean farmBean) {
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
        // Status picks the stage, and type changes the wording only for status 0 with type 2 and
        // for statuses 1 to 3 with type 3. For example, status 2 with type 3 reads 结果期, while
        // status 2 with type 1 reads 成熟期. Statuses 4 and 5 ignore type, and any other status
        // leaves the layout's own text in the view.
        if (farmBean.getStatus() == 0) {
            if (farmBean.getType() == 2) {
                tvState.setText("幼崽期");
            } else {
                tvState.setText("发芽期");
            }
        } else if (farmBean.getStatus() == 1) {
            if (farmBean.getType() == 3) {
                tvState.setText("开花期");
            } else {
                tvState.setText("长叶期");
            }
        } else if (farmBean.getStatus() == 2) {
            if (farmBean.getType() == 3) {
                tvState.setText("结果期");
            } else {
                tvState.setText("成熟期");
            }

        } else if (farmBean.getStatus() == 3) {
            // With type 3, status 3 gets the same 成熟期 label that other types get at status 2.
            if (farmBean.getType() == 3) {
                tvState.setText("成熟期");
            } else {
                tvState.setText("丰收期");
            }
        } else if (farmBean.getStatus() == 4) {
            tvState.setText("枯萎");
        } else if (farmBean.getStatus() == 5) {
            tvState.setText("已铲除");
        }

        TextView tvRatio = view.findViewById(R.id.tv_ratio);
        // The ratio is turned into a string and trimmed before "%" is added; for example, 12.50
        // shows as "12.5%".
        tvRatio.setText(subZeroAndDot("" + farmBean.getRatio()) + "%");
        timer.start();
    }

    /**
     * Trims only when a dot appears after the first character, removing trailing zeros and then a
     * bare dot. So "50.0" becomes "50", "100" stays as it is, and ".5" is left unchanged.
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
     * Nulls the timer after cancelling it, so a second call only closes the window if it is still
     * showing.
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
