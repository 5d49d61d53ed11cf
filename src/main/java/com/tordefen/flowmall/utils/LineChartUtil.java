package com.tordefen.flowmall.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tordefen.flowmall.bean.PsrBean;
import com.tordefen.flowmall.bean.PsrListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the storage-wallet price trend: one point per trend item, in list order. The x value is the
 * item's index, labelled with its createDate (a millisecond timestamp) by MyAxisValueFormatter.
 */
public class LineChartUtil {

    public static void initLineData(LineChart lineChart, List<PsrBean> trends) {
        List<PsrListBean> points = trends == null ? new ArrayList<PsrListBean>() : new ArrayList<PsrListBean>(trends);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            entries.add(new Entry(i, (float) points.get(i).getPrice()));
        }
        lineChart.getXAxis().setValueFormatter(new MyAxisValueFormatter(points));
        lineChart.setData(new LineData(new LineDataSet(entries, "价格")));
    }
}
