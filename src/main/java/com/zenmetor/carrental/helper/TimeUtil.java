/*
 * Parses a date string with a pattern the caller supplies, reads it as GMT+8, and returns epoch
 * milliseconds.
 */
package com.zenmetor.carrental.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间相关工具类
 * tips 目前只应用于时间戳的转换
 */

public class TimeUtil {

    /**
     * string转时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static long strToLong(String time, String format) {

        // Stays 0 if the text does not match the pattern.
        long millSeconds = 0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // For example, "19700101080001" with "yyyyMMddHHmmss" gives 1000, since 08:00:01 in
            // GMT+8 is one second after the epoch.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date date = sdf.parse(time);
            millSeconds = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millSeconds;

    }
}
