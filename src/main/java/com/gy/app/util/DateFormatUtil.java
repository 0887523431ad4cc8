/*
 * Converts between date text and epoch-millisecond text with SimpleDateFormat in the default time
 * zone. The parsing methods catch failures and return a sentinel: 0 from compareDates and "" from
 * toMillis. The formatting methods parse the millisecond text as a long, so non-numeric input
 * throws. Every public method builds its own SimpleDateFormat on each call.
 */
package com.gy.app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * 日期转化
     */
    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> sdfThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };



    /**
     * Each thread gets its own yyyy-MM-dd instance on its first get(), because a SimpleDateFormat
     * carries mutable parse state and cannot be shared across threads.
     */
    private static final ThreadLocal<SimpleDateFormat> sdfThreadLocalSimpleDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 比较两个 yyyy-MM-dd 日期: start 晚于 end 返回 1, 否则返回 -1, 解析失败返回 0
     *
     * @param start
     * @param end
     * @return
     */
    public static int compareDates(String start, String end) {
        // Both dates are parsed with the same locale and default time zone, so only their calendar
        // days decide the difference.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date startDate, endDate;
        try {
            startDate = sdf.parse(start);
            endDate = sdf.parse(end);

            // Equal days give a diff of 0 and fall through to -1, so 1 means strictly later. Null
            // or malformed text throws inside the try and yields 0.
            long diff = startDate.getTime() - endDate.getTime();
            if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的日期转化为毫秒数, 解析失败返回空串
     *
     * @param time
     * @return
     */
    public static String toMillis(String time) {
        try {
            // Parses with the default locale and time zone. A date with a time-of-day yields its
            // milliseconds since the epoch as decimal text, or "" when parse throws.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return String.valueOf(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按指定格式格式化毫秒时间戳
     *
     * @param format
     * @param timestamp
     * @return
     */
    public static String formatTimestamp(String format, String timestamp) {
        // 过滤空时间戳
        if (TextUtils.equals(timestamp, "") || timestamp == null) {
            return "";
        }
        // Long.parseLong throws NumberFormatException on text such as "abc". A value of 0 is
        // treated as no time and returns "" rather than the epoch date.
        long timestampLong = Long.parseLong(timestamp);
        if (timestampLong == 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(timestampLong));
    }

    /**
     * 毫秒数转化为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param millis
     * @return
     */
    public static String formatMillis(String millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new Long(String) parses like Long.parseLong, so null or non-numeric text throws. "0"
        // formats as the epoch in the device time zone.
        long lcc = new Long(millis);
        return formatter.format(new Date(lcc));
    }
}
