/*
 * Formats a Double as a string with a fixed or maximum number of decimals; each method returns a
 * preset zero string for null or zero. DecimalFormat rounds HALF_EVEN and uses the default
 * locale's symbols.
 */
package com.tordefen.flowmall.utils;

import java.text.DecimalFormat;

public class DoubleUtil {
    //把Double转换成String,保留4位小数
    public static String doubleToString(Double num) {
        if (num == null || num == 0) {
            return "0.0000";
        }
        // 1.23456 becomes "1.2346", and 0.5 keeps its leading zero as "0.5000".
        DecimalFormat decimalFormat = new java.text.DecimalFormat("##0.0000");
        String result = decimalFormat.format(num);
        return result;
    }

    //把Double转换成String,最多保留6位小数
    public static String doubleToString6(Double num) {
        if (num == null || num == 0) {
            return "0";
        }
        // Shows up to six decimals and drops trailing zeros, so 1.50 becomes "1.5" and 2.0 becomes
        // "2".
        DecimalFormat decimalFormat = new java.text.DecimalFormat("##0.######");
        String result = decimalFormat.format(num);
        return result;
    }


    //把Double转换成String,保留2位小数
    public static String doubleToString2(Double num) {
        if (num == null || num == 0) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new java.text.DecimalFormat("##0.00");
        String result = decimalFormat.format(num);
        return result;
    }

    //把Double转换成String,最多保留2位小数
    public static String doubleToString0(Double num) {
        if (num == null || num == 0) {
            return "0";
        }
        // Shows at most two decimals and drops trailing zeros, so 3.10 becomes "3.1".
        DecimalFormat decimalFormat = new java.text.DecimalFormat("##0.##");
        String result = decimalFormat.format(num);
        return result;
    }

    //把Double转换成String,不保留小数
    public static String doubleToString00(Double num) {
        if (num == null || num == 0) {
            return "0";
        }
        // Half-even rounding gives "2" for 2.5 and "4" for 3.5.
        DecimalFormat decimalFormat = new java.text.DecimalFormat("##0");
        String result = decimalFormat.format(num);
        return result;
    }
}
