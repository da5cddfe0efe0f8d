/*
 * Formats and parses dates with the "yyyy-MM-dd HH:mm" pattern unless another pattern is given,
 * using a new SimpleDateFormat on each call because that class is not thread-safe.
 */
package com.xd.smartlock.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String convertDate2String(Date date) {
        return convertDate2String(date, DEFAULT_PATTERN);
    }

    public static String convertDate2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date convertString2Date(String str) {
        return convertString2Date(str, DEFAULT_PATTERN);
    }

    public static Date convertString2Date(String str, String pattern) {
        try {
            // The default parse is lenient, so out-of-range fields roll over rather than fail.
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            // Unparseable text gives null instead of an exception, so callers must check for null.
            return null;
        }
    }
}
