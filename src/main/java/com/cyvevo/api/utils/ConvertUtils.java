package com.cyvevo.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text.
 */
public class ConvertUtils {

    /**
     * A time in milliseconds as a date in the format ("yyyy-MM-dd HH:mm:ss" when null).
     */
    public static String timeStamp2Date(long millis, String format) {
        return new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The time in milliseconds of a date written in the pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
