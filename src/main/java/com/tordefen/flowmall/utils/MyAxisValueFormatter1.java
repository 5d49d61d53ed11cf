/*
 * Treats a chart axis value as a timestamp and formats it with the TimeUtils call chosen by type:
 * 0 uses timeStrToDataHM24, 1 uses timeWeekCN, and any other value uses timeYearMonthCN4.
 */
package com.tordefen.flowmall.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MyAxisValueFormatter1 extends ValueFormatter {
    private int type = 0;

    private final DecimalFormat mFormat;

    public MyAxisValueFormatter1(List<String> list, int type) {
        this.mFormat = new DecimalFormat("#");
        this.type = type;
    }

    @Deprecated
    public String getFormattedValue(float value) {

        // For a whole-number value, BigDecimal prints plain digits with no exponent; for example,
        // 1.0E9f becomes "1000000000", and that string is what DateUtil.stampToDate receives.
        BigDecimal bm = new BigDecimal(value);
        if (type == 0) {
            return TimeUtils.timeStrToDataHM24(DateUtil.stampToDate(bm.toString()));
        } else if (type == 1) {
            return TimeUtils.timeWeekCN(DateUtil.stampToDate(bm.toString()));
        } else {
            return TimeUtils.timeYearMonthCN4(DateUtil.stampToDate(bm.toString()));//月份
        }
    }
}
