package com.cyvevo.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text, and versions compared.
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

    /**
     * Compares two versions ("1.0.17", "v1.1.0") number by number: below 0 when a is older than b,
     * 0 when the same, above 0 when newer.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.replace("v", "").split("\\."), y = b.replace("v", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
