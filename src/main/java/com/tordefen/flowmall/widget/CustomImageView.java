/*
 * Makes an image view ignore touches that start on fully transparent pixels. On every touch event
 * it draws the whole view into a new bitmap and reads the alpha at the touch point.
 */
package com.tordefen.flowmall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouch = isTouchPointInView(event.getX(), event.getY());
        // Only ACTION_DOWN is refused; returning false there means the view receives no later
        // events of that gesture.
        if (!isTouch) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点击是否在view上（且该点像素不透明）
     */
    protected boolean isTouchPointInView(float x, float y) {

        // The bitmap matches the view's size, so touch coordinates index it directly.
        Bitmap original = Bitmap.createBitmap(this.getWidth(), this
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(original);
        this.draw(canvas);

        int touchX = (int) x;
        int touchY = (int) y;

        // The bounds checks run before getPixel so it never gets outside coordinates; the mask
        // keeps only alpha, so 0x80FF0000 gives 0x80000000, which counts as a hit.
        return (touchX >= 0 && touchX < getWidth() && touchY >= 0 && touchY < getHeight()
                && (original.getPixel(touchX, touchY) & 0xff000000) != 0x00);
    }
}
