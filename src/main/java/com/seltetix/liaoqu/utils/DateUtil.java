/*
 * Formats, parses and describes times relative to now. Each call builds its own SimpleDateFormat,
 * so no formatter is shared between threads.
 */
package com.seltetix.liaoqu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * The durations in milliseconds that formatTime compares against.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String millisToDateString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按 pattern 解析日期，无法解析时（如还没填的生日）返回当前时间
     */
    public static Date stringToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            // The fallback is the moment of the call, so callers cannot tell a failed parse from
            // today's date.
            return new Date();
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 相对时间：不到一分钟为"刚刚"，不到一小时为"n分钟前"，不到一天为"n小时前"，不到 days 天为
     * "n天前"，其余按 pattern 格式化。
     */
    public static String formatTime(long time, long now, String pattern, int days) {
        // A negative diff, which means time lies after now, is below MINUTE and so reads "刚刚".
        // Each count is rounded down: a diff of 5,400,000 ms gives "1小时前".
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < days * DAY) {
            return diff / DAY + "天前";
        }
        return millisToDateString(time, pattern);
    }
}
