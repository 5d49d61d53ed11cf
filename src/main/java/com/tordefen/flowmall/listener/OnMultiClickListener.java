/*
 * Throttles clicks: onClick forwards to onMultiClick only when at least MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last forwarded click.
 */
package com.tordefen.flowmall.listener;

import android.view.View;

/**
 * 控制重复点击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 最后触发单击事件的时间
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();

        // lastClickTime is static, so every instance shares one window. For example, after a
        // forwarded click at 1000 ms on any view, a click at 1500 ms on another view is dropped
        // and does not move the window.
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(view);
        }
    }

    public abstract void onMultiClick(View v);
}
