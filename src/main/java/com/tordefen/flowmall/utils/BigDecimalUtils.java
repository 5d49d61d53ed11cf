/*
 * Thin wrappers over BigDecimal arithmetic that always round HALF_UP, to 6 decimal places unless a
 * scale is passed.
 */
package com.tordefen.flowmall.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {
    // 减法
    public static BigDecimal subtract(BigDecimal A, BigDecimal B) {
        // The result's scale is forced: 1.5 minus 0.25 gives 1.250000, and with a scale of 0, 2.5
        // would become 3.
        return A.subtract(B).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    // 减法,指定小数位
    public static BigDecimal subtract(BigDecimal A, BigDecimal B, int scale) {
        return A.subtract(B).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    // 加法
    public static BigDecimal add(BigDecimal A, BigDecimal B) {
        return A.add(B).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    // 加法,指定小数位
    public static BigDecimal add(BigDecimal A, BigDecimal B, int scale) {
        return A.add(B).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    // 乘法
    public static BigDecimal multiply(BigDecimal A, BigDecimal B) {
        return A.multiply(B).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    // 乘法,指定小数位
    public static BigDecimal multiply(BigDecimal A, BigDecimal B, int scale) {
        return A.multiply(B).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    // 除法
    public static BigDecimal divide(BigDecimal A, BigDecimal B) {
        // Rounds the quotient to 6 places, so 1 divided by 3 gives 0.333333; a zero divisor throws
        // ArithmeticException.
        return A.divide(B, 6, BigDecimal.ROUND_HALF_UP);
    }

    // 除法,保留小数位
    public static BigDecimal divide(BigDecimal A, BigDecimal B, int scale) {
        // With scale 2, 2 divided by 3 gives 0.67.
        return A.divide(B, scale, BigDecimal.ROUND_HALF_UP);
    }

}
