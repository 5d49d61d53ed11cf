/*
 * Shows a popup with a progress bar plus feed and record buttons next to an anchor view, and
 * closes it three seconds after construction. The countdown timer is a field initialised before
 * the constructor body runs, which is why the constructor can start it. The timer's finish and any
 * caller both close the popup through the same dismiss, which cancels and clears the timer. Taps
 * go to a listener set after construction.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.view.progress.TextProgressBar;

import java.math.BigDecimal;

public class DogPop2 {
    private Context context;
    private PopupWindow window;
    private int xOff = 0;
    private int yOff = 0;
    private OnDog2ClickListener mListener;

    public DogPop2(Context mContext, String maxNum, BigDecimal currNum) {
        this.context = mContext;

        window = new PopupWindow(mContext);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        final View view = inflater.inflate(
                R.layout.pop_dog_2, null);
        TextView tvFeed2 = view.findViewById(R.id.tv_feed2);
        TextView tvLog = view.findViewById(R.id.tv_dog_log);
        TextProgressBar pb = view.findViewById(R.id.pb);
        // maxNum must be an integer string, or parseInt throws NumberFormatException while the
        // popup is being built.
        pb.setMax(Integer.parseInt(maxNum));
        // The current value is rounded half-up to a whole number: 12.5 becomes 13 and 12.49
        // becomes 12.
        pb.setCurrProgress(currNum.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        tvLog.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onRecord();
                }
            }
        });
        tvFeed2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onFeed();
                }
            }
        });
        window.setContentView(view);
        // Starting the timer here means the three seconds count from construction, not from show.
        timer.start();
    }

    public void setClickListener(OnDog2ClickListener mListener) {
        this.mListener = mListener;
    }

    public void dismiss() {
        // Clearing the field makes repeated dismiss calls skip the cancel; after this the timer is
        // gone, so if the popup is shown again it no longer closes itself.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public interface OnDog2ClickListener {
        void onFeed();

        void onRecord();
    }

    public void show(View button) {
        // Moves the popup 155dp to the left and up by twice the anchor's height plus 20dp from its
        // drop-down position below the anchor.
        window.showAsDropDown(button, -DensityUtil.dip2px(context, 155), -button.getHeight() * 2 - DensityUtil.dip2px(context, 20));
        window.update();
    }

    /**
     * The ticks every 100 ms do nothing; only the finish after 3000 ms matters, and it closes the
     * popup through dismiss.
     */
    CountDownTimer timer = new CountDownTimer(3000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
}
