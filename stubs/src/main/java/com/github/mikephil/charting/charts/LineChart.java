// Stand-in for MPAndroidChart LineChart (not served): a View that draws its entries as a line with x-axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineChart extends View {
    private static final int MAX_LABELS = 6;
    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setColor(Color.parseColor("#01BE5C"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the single data set is drawn: a bare line with no axis lines, grid, legend, markers
        // or touch handling.
        List<Entry> entries = data == null ? null : data.getDataSet().getValues();
        // The message is drawn both for null data and for an empty entry list. MPAndroidChart
        // shows its no-data text only when the data is null.
        if (entries == null || entries.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        float pad = dp(8);
        float labelHeight = textPaint.getTextSize() + dp(4);
        float left = pad, right = getWidth() - pad, top = pad, bottom = getHeight() - pad - labelHeight;
        double spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float px = (float) (left + (e.getX() - minX) / spanX * (right - left));
            float py = (float) (bottom - (e.getY() - minY) / spanY * (bottom - top));
            if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
        }
        canvas.drawPath(path, linePaint);
        // The data-set label is drawn at the top left of the plot, whereas MPAndroidChart shows it
        // in a legend.
        String label = data.getDataSet().getLabel();
        if (label != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, left, top + textPaint.getTextSize(), textPaint);
        }

        ValueFormatter formatter = xAxis.getValueFormatter();
        // Labels sit at the x of every step-th entry. For example, 14 entries give step (14 + 5) /
        // 6 = 3, so labels go at entries 0, 3, 6, 9 and 12. MPAndroidChart instead spaces labels
        // at rounded axis intervals.
        int step = Math.max(1, (entries.size() + MAX_LABELS - 1) / MAX_LABELS);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i += step) {
            Entry e = entries.get(i);
            String text = formatter != null ? formatter.getFormattedValue(e.getX(), xAxis) : String.valueOf(e.getX());
            float px = (float) (left + (e.getX() - minX) / spanX * (right - left));
            canvas.drawText(text, px, getHeight() - pad, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
