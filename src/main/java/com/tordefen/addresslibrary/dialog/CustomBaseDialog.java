/*
 * Builds a dialog window from hooks that subclasses provide. onCreate sets the layout and makes
 * the window full width and 40% of the display height. It then applies gravity, animation and
 * background only where their hooks return non-null, and falls back to center gravity. initView
 * runs last, so subclasses can look up views in the layout set earlier.
 */
package com.tordefen.addresslibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordefen.addresslibrary.R;

public abstract class CustomBaseDialog extends Dialog {
    protected Context context;

    public CustomBaseDialog(Context context) {
        super(context, R.style.CustomBaseDialog);
        this.context = context;
    }

    /**
     * Returning null centers the window.
     */
    protected abstract Integer getGravity();

    protected abstract Integer getBackgroundRes();

    /**
     * Returning null skips setWindowAnimations.
     */
    protected abstract Integer getWindowAnimations();

    protected abstract Integer getLayout();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != null) setContentView(getLayout());
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0f;
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // For example, a display 2000 pixels high gives a window 800 pixels high.
            params.height = (int) (size.y * 0.4);
            window.setAttributes(params);
            if (getGravity() != null) {
                window.setGravity(getGravity());
            } else {
                window.setGravity(Gravity.CENTER);
            }
            if (getWindowAnimations() != null) {
                window.setWindowAnimations(getWindowAnimations());
            }
            if (getBackgroundRes() != null) {
                decorView.setBackgroundResource(getBackgroundRes());
            }
        }

        initView();
    }

    /**
     * Throws NullPointerException if the id is not in the layout, because findViewById then
     * returns null.
     */
    protected void setClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }


}
