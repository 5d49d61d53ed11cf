/*
 * Parses a server time string into a Date and formats it again as a date only, as hour:minute, as
 * a Chinese weekday or as a month. Every public method goes through parse, which tries epoch
 * milliseconds first and then the three patterns in order. When nothing matches, the input comes
 * back unchanged, and null becomes an empty string.
 */
package com.tordefen.flowmall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats the server's time strings. Input is "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd" or epoch milliseconds; text that is none of these is returned unchanged.
 */
public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK_CN = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** "2021-03-05 12:30:00" gives "2021-03-05". */
    public static String timeYearMonthDay(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** "2021-03-05 08:30:00" gives "08:30". */
    public static String timeStrToDataHM24(String time) {
        return format(time, "HH:mm");
    }

    /** "2021-03-05 12:30:00" (a Friday) gives "周五". */
    public static String timeWeekCN(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes WEEK_CN;
        // Friday is 6, which gives index 5, "周五".
        return WEEK_CN[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "2021-03-05 12:30:00" gives "3月". */
    public static String timeYearMonthCN4(String time) {
        return format(time, "M月");
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // Output uses Locale.CHINA and the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        // An all-digit string is read as epoch milliseconds, e.g. "1614918600000".
        if (TextUtils.isDigitsOnly(text)) {
            return new Date(Long.parseLong(text));
        }
        // Longest pattern first: DateFormat.parse accepts a matching prefix, so trying
        // "yyyy-MM-dd" first would accept "2021-03-05 12:30:00" and lose the time.
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13, so such text moves on
            // to the next pattern and finally to null.
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
