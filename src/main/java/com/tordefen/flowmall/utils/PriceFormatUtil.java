/*
 * Formats a numeric string as a percentage with two decimals, so "0.0525" becomes "5.25%".
 */
package com.tordefen.flowmall.utils;

import java.text.DecimalFormat;

public class PriceFormatUtil {
    public static String fee(String percent){
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        String format = decimalFormat.format(Double.parseDouble(percent));
        return format;
    }
}
