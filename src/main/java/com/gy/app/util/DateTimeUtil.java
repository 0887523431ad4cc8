/*
 * Static date helpers. They format a Calendar as yyyy-MM-dd, turn a millisecond duration into a
 * days-plus-clock string, parse yyyy-MM-dd text into a Calendar with the current time as a
 * fallback, and format timestamps in Chinese year-month-day styles. A null calendar or zero
 * timestamp gives "".
 */
package com.gy.app.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    public static String formatDate(Calendar date) {
        if (date == null) {
            return "";
        }
        // android.text.format.DateFormat reads the fields of the given Calendar, so its own time
        // zone decides the day shown.
        CharSequence formatted = DateFormat.format("yyyy-MM-dd", date);
        return formatted.toString();
    }

    /**
     * 传人一个毫秒数,返回该毫秒数对应的时间的文本对象,格式为XX天XX:XX:XX.
     *
     * @param l 毫秒数
     * @return 毫秒数对应的时间的文本对象,格式为XX天XX:XX:XX
     */
    public static String formatDuration(Long l) {
        // Unit sizes in milliseconds are 1000, 60000, 3600000 and 86400000. Each field is what is
        // left after removing the larger units. For example, 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second, shown as "1天01:01:01". Leftover milliseconds are dropped, and a
        // null argument throws on unboxing.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = l / dd;

        Long hour = (l - day * dd) / hh;

        Long minute = (l - day * dd - hour * hh) / mi;

        Long second = (l - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();

        if (day > 0) {

            sb.append(day + "天");

        } else {

            sb.append("0天");

        }

        // Values under 10 get a leading zero, and zero or negative values print as "00". The day
        // count is never padded.
        if (hour > 0 && hour >= 10) {

            sb.append(hour + ":");

        } else if (hour > 0 && hour < 10) {

            sb.append("0"+hour + ":");

        } else {

            sb.append("00:");

        }

        if (minute > 0 && minute >= 10) {

            sb.append(minute + ":");

        } else if (minute > 0 && minute < 10) {

            sb.append("0"+minute + ":");

        } else {

            sb.append("00:");

        }

        if (second > 0 && second >= 10) {

            sb.append(second);

        } else if (second > 0 && second < 10) {

            sb.append("0"+second);

        } else {

            sb.append("00");

        }

        return sb.toString();

    }

    /**
     * 解析 yyyy-MM-dd 格式的日期字符串, 解析失败时返回当前时间
     *
     * @param dateString
     * @return
     */
    public static Calendar parseDate(String dateString) {
        // Starts from now, so a failed parse, including null text, returns the current date and
        // time. A successful parse replaces it with local midnight of the parsed day.
        Calendar d = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d.setTime(formatter.parse(dateString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }



    public static String formatChineseDate(long timestamp) {
        // A timestamp of 0 is treated as unset and returns "" rather than the epoch date.
        if (timestamp == 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd");
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static String formatChineseMonthDay(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(new Date(timestamp));
    }
}
