/*
 * Decimal arithmetic on strings for display. Every input goes through toBigDecimal, which maps
 * null, blank or unparsable text to zero, so the methods never fail on bad text. The division,
 * subtraction, rounding and truncation methods return plain (non-scientific) text.
 * stripTrailingZeros works on the text alone and is reused by truncateToTwoDecimals.
 */
package com.gy.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    /**
     * 数值相除不足位数补0
     */
    public static String divideToPlainString(String dividend, String divisor, int scale) {
        // Half-up rounding at the given scale keeps trailing zeros, so "1" ÷ "2" at scale 2 gives
        // "0.50". A zero, blank or unparsable divisor becomes zero, and divide then throws
        // ArithmeticException.
        return toBigDecimal(dividend)
                .divide(toBigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }

    /**
     * 截取两位小数(不四舍五入)并去掉无效零, 例如888888888.3071999 转换成888888888.3
     */
    public static String truncateToTwoDecimals(String numStr) {
        // RoundingMode.DOWN cuts toward zero before stripping, so "888888888.3071999" becomes
        // 888888888.30 and then "888888888.3", and "-1.239" becomes "-1.23".
        return stripTrailingZeros(toBigDecimal(numStr)
                .setScale(2, RoundingMode.DOWN).toPlainString());
    }

    /**
     * 相减, 保留小数位的数值
     */
    public static String subtractToPlainString(String numStr1, String numStr2) {
        return toBigDecimal(numStr1).subtract(toBigDecimal(numStr2)).toPlainString();
    }

    /**
     * 消除小数位后数值的无效零(如1.20、1.00分别转成1.2、1), 只对字符串显示
     */
    public static String stripTrailingZeros(String numStr) {
        // Text without a dot, or whose dot is the first character, is returned untouched. The
        // anchored pattern removes every trailing zero, so "1.200" becomes "1.2", and "1.00"
        // becomes "1." and then "1".
        if (numStr == null || numStr.indexOf(".")<=0) {
            return numStr;
        } else {
            // 去掉多余的0
            numStr = numStr.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            numStr = numStr.replaceAll("[.]$", "");
            return numStr;
        }
    }

    /**
     * 四舍五入保留两位小数, 格式: 888888888.31
     */
    public static String roundToTwoDecimals(String numStr) {
        return toBigDecimal(numStr).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 把字符串转换成 BigDecimal */
    public static BigDecimal toBigDecimal(String str) {
        try {
            if (str == null || "".equals(str.trim())) {
                return BigDecimal.ZERO;
            } else {
                // A parse failure such as "abc" also lands in the catch and yields zero, so
                // callers cannot tell bad text from "0".
                return new BigDecimal(str);
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

}
