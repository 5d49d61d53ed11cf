/*
 * Turns a chart x-axis value into a date label. It uses the value as an index into the PsrListBean
 * list and formats that entry's createDate through DateUtil.stampToDate1.
 */
package com.tordefen.flowmall.utils;

import com.tordefen.flowmall.bean.PsrListBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class MyAxisValueFormatter extends ValueFormatter {
    private List<PsrListBean> BkiList;
    private final DecimalFormat mFormat;

    public MyAxisValueFormatter(List<PsrListBean> list) {
        this.mFormat = new DecimalFormat("#");
        this.BkiList = list;
    }

    @Deprecated
    public String getFormattedValue(float f, AxisBase axisBase) {
        // The float is truncated to an int index, so 2.9 reads entry 2; an index outside the list
        // throws IndexOutOfBoundsException.
        return DateUtil.stampToDate1(String.valueOf(this.BkiList.get((int) f).getCreateDate()));
    }

    @Deprecated
    public String getFormattedValue(float value) {
        return DateUtil.stampToDate1(String.valueOf(this.BkiList.get((int) value).getCreateDate()));
    }
}
