package com.tordefen.flowmall.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tordefen.flowmall.bean.PsrListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the VIP-centre PSR price line. The x value is the point's createDate (a millisecond
 * timestamp); type picks the axis labels of MyAxisValueFormatter1: 0 hour:minute (day), 1 weekday
 * (week), 2 month.
 */
public class LineChartUtil1 {

    public static void initLineData(LineChart lineChart, List<PsrListBean> psrList, int type) {
        List<String> dates = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        if (psrList != null) {
            for (PsrListBean point : psrList) {
                dates.add(point.getCreateDate());
                entries.add(new Entry(Float.parseFloat(point.getCreateDate()), (float) point.getPrice()));
            }
        }
        lineChart.getXAxis().setValueFormatter(new MyAxisValueFormatter1(dates, type));
        lineChart.setData(new LineData(new LineDataSet(entries, "PSR")));
    }
}
