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
     * Whether version newer ("v1.1.0") is above version old ("1.0.17"), their numbers compared one
     * by one from the left (a missing number counts 0).
     */
    public static boolean isNewerVersion(String old, String newer) {
        String[] a = old.replace("v", "").split("\\."), b = newer.replace("v", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = Integer.parseInt(i < b.length ? b[i] : "0") - Integer.parseInt(i < a.length ? a[i] : "0");
            if (d != 0) return d > 0;
        }
        return false;
    }
}
