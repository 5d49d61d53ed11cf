/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings and millisecond timestamps held as decimal
 * strings, in the device's default time zone, and builds a few times from the current clock.
 * Several helpers go through dateToStamp, so changing its pattern affects getOldDate, getNow and
 * stamp. Each call creates its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.tordefen.flowmall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    //date转时间戳
    public static String dateToStamp(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }

    //时间戳转date
    public static String stampToDate(String stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A stamp that is not a decimal number throws NumberFormatException.
        long lt = new Long(stamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转时分
     */
    public static String stampToDate1(String stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(stamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Takes a full date-time string, not a timestamp, turns it into milliseconds and then formats
     * only hours and minutes; for example, a value ending in 08:05:30 gives "08:05".
     */
    public static String stamp(String stamp) {
        try {
            stamp = dateToStamp(stamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(stamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    //----------------获取时间的方法----------------------------------

    /**
     * 获取当前时间加上指定天数后的时间戳
     */
    public static String getOldDate(int past) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Setting DAY_OF_MONTH past the end of the month relies on the calendar's lenient mode to
        // roll over: day 30 plus 3 in a 31-day month lands on day 2 of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + past);
        Date today1 = null;
        try {
            // Formatting and then parsing again drops the milliseconds, so the returned timestamp
            // is in whole seconds.
            today1 = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String result = "";
        try {
            result = dateToStamp(simpleDateFormat.format(today1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Date+一段时间后的时间
     *
     * @param date   参照的时间
     * @param minute 增加的分钟数
     */
    public static String getNewMinDate(String date, int minute) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        try {
            // If parsing fails, the current time is used as the base instead.
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Minutes that overflow roll into the hour: 10:50:00 plus 20 minutes gives 11:10:00.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + minute);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 获取当前时间戳
     */
    public static String getNow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = simpleDateFormat.format(new Date());
        try {
            // Formatting and then parsing truncates the current time to whole seconds before it is
            // returned as milliseconds.
            now = dateToStamp(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * 比较结束时间是否晚于开始时间
     */
    public static boolean TimeCompare(String start, String end) {
        boolean result = false;
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
        Date d1 = null;
        try {
            d1 = df.parse(start);
            Date d2 = df.parse(end);
            long diff = d2.getTime() - d1.getTime();//毫秒差值
            long days = diff / 24;
            if (days * 60 * 1000 > 0) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否为当前天
     */
    public static boolean isTodayTimeByTime(long timeInMillis) {
        // Compares the two calendar days as "yyyy-MM-dd" strings in the default time zone, so any
        // time on the current day returns true whatever its hour.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(timeInMillis)).equalsIgnoreCase(dateFormat.format(new Date()));
    }

}
