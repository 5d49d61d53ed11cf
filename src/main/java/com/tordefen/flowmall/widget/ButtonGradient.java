/*
 * Paints a button's label with a horizontal two-colour gradient spanning the whole button width,
 * centring the text itself in place of the default text drawing.
 */
package com.tordefen.flowmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Gradient text for a button
 */
public class ButtonGradient extends AppCompatButton {
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Rect mTextBound = new Rect();

    public ButtonGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.onDraw is skipped, so only the drawText below shows the label; the background is drawn
     * earlier by View.draw. The gradient is rebuilt on every draw and left set on the button's own
     * paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String text = getText().toString();

        mPaint.getTextBounds(text, 0, text.length(), mTextBound);
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                new int[]{0xFFFBCD31, 0xFFF45654},
                null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // Centres from the text bounds using int division: width 300, height 100 and bounds of 120
        // by 40 put the baseline start at (90, 70).
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

}
