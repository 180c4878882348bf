/*
 * Formats the current time or a given epoch-millisecond value with SimpleDateFormat patterns; the
 * no-argument methods pass fixed patterns to getCurrentDateStr(pattern), which formats
 * System.currentTimeMillis().
 */
package com.valsanor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as "yyyy-MM-dd" (used for once-a-day checks).
     */
    public static String getCurrentDateStr() {
        return getCurrentDateStr("yyyy-MM-dd");
    }

    public static String getCurrentDateStr(String pattern) {
        return getFormatDate(System.currentTimeMillis(), pattern);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDate() {
        return getCurrentDateStr("yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatDate(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, so callers share no formatter state; the
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
