package com.tordefen.flowmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tordefen.flowmall.utils.DensityUtil;

/**
 * The farm map: a row 1425dp wide, wider than the screen, of which one part is shown at a time.
 * to_farm() shows its left end, to_ranch() its middle and to_orchan() its right end. The part is
 * chosen through a negative left margin, so layout-change listeners see the row's new left.
 */
public class LinearLayoutContainer extends LinearLayout {

    private static final int MAP_WIDTH_DP = 1425;

    public LinearLayoutContainer(Context context) {
        super(context);
    }

    public LinearLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(mapWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void to_farm() {
        setLeftMargin(0);
    }

    public void to_ranch() {
        setLeftMargin(-hiddenWidth() / 2);
    }

    public void to_orchan() {
        setLeftMargin(-hiddenWidth());
    }

    private int mapWidth() {
        return DensityUtil.dip2px(getContext(), MAP_WIDTH_DP);
    }

    /** The part of the map that does not fit on screen. */
    private int hiddenWidth() {
        int visible = getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
        if (visible <= 0) {
            visible = DensityUtil.getScreenWidth(getContext());
        }
        return Math.max(0, mapWidth() - visible);
    }

    private void setLeftMargin(int margin) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).leftMargin = margin;
            setLayoutParams(lp);
        }
    }
}
