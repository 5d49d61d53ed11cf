package com.tordefen.flowmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The farm's water layer: a translucent blue pond along the bottom edge of the scene, drawn over
 * the background and under the plots. It takes no touches.
 */
public class WaterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pond = new RectF();

    public WaterView(Context context) {
        super(context);
        paint.setColor(0x554FC3F7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        pond.set(-w * 0.1f, h * 0.9f, w * 1.1f, h * 1.1f);
        canvas.drawOval(pond, paint);
    }
}
