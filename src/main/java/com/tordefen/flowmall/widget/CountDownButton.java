package com.tordefen.flowmall.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordefen.flowmall.R;

/**
 * "Get code" button for SMS codes: after start() it is disabled and counts down 60 seconds, then
 * shows its original text again and can be tapped.
 */
public class CountDownButton extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence normalText;
    private int secondsLeft;
    private boolean finish = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                cancel();
            } else {
                setText(getContext().getString(R.string.utils_count_down, secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the 60 second countdown; does nothing while one is running. */
    public void start() {
        if (!finish) {
            return;
        }
        finish = false;
        normalText = getText();
        secondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        setText(getContext().getString(R.string.utils_count_down, secondsLeft));
        handler.postDelayed(tick, 1000);
    }

    /** Stops the countdown and restores the original text and tap. */
    public void cancel() {
        handler.removeCallbacks(tick);
        if (!finish) {
            finish = true;
            setText(normalText);
            setEnabled(true);
        }
    }

    /** True when no countdown is running. */
    public boolean isFinish() {
        return finish;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
