/*
 * Draws the progress label itself: setCurrProgress stores the value, builds the text and
 * invalidates the view, and onDraw paints that text centred over the normal bar.
 */
package com.tordefen.flowmall.view.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal bar with "current/max" written in its middle (the farm dog's stamina).
 */
public class TextProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until setCurrProgress runs, so plain setProgress calls draw no label.
     */
    private String text = "";

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setProgressTintList(ColorStateList.valueOf(0xFF01BE5C));
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    /** Sets the progress and shows it as "progress/max"; call after setMax. */
    public void setCurrProgress(int progress) {
        setProgress(progress);
        // getMax is read now, so a later setMax leaves the old label until the next
        // setCurrProgress.
        text = progress + "/" + getMax();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically. For example, height 40, ascent -10 and descent 3 give y = 20 + 3.5 = 23.5.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
