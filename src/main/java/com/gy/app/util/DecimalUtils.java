package com.gy.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {

    /**
     * Plain text of a number, never in E notation, e.g. 1.0E7 -> "10000000", 12.5 -> "12.5".
     */
    public static String formatNumber(double value) {
        // String.valueOf gives the shortest text, so 0.1 stays "0.1". NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(value)).toPlainString();
    }

    /**
     * 相加并保留scale位小数(四舍五入), e.g. ("12.5", "0", 2) -> "12.50". Null or bad text counts as 0.
     */
    public static String addDecimal(String value1, String value2, int scale) {
        // HALF_UP rounds ties away from zero: 2.345 -> "2.35" and -2.345 -> "-2.35".
        return BigDecimalUtil.toBigDecimal(value1).add(BigDecimalUtil.toBigDecimal(value2))
                .setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留scale位小数(四舍五入), e.g. ("3.456", 2) -> "3.46". Null or bad text counts as 0.
     */
    public static String scaleDecimal(String value, int scale) {
        return BigDecimalUtil.toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
