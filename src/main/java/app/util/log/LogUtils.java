/*
 * Formats log messages by turning each {} placeholder into %s and applying String.format with an
 * English locale. info and debug format only non-null messages, and warn and error take no
 * arguments to format.
 */
package app.util.log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

public class LogUtils {

    public static <T>void info(String tag, String msg, T... args) {
        if (msg != null) {
            formatMessage(msg, args);
        }
    }

    public static void warn(String tag, String msg) {
    }

    public static <T> void debug(String tag, String msg, T... args) {
        if (msg != null) {
            formatMessage(msg, args);
        }
    }

    public static void error(String tag, String msg) {
    }

    private static <T> String formatMessage(String information, T... args) {
        try {
            // For example, "user {} id {}" with "a" and 5 gives "user a id 5". Bad patterns or
            // missing arguments give an error text rather than an exception.
            String format = information.replaceAll("\\{\\}", "%s");
            information = String.format(Locale.ENGLISH, format, args);

        } catch (PatternSyntaxException | IllegalFormatException e) {
            information = "log message error : " + e.getMessage();
        }
        return information;
    }

}
