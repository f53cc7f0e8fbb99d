/*
 * Formats a date with any SimpleDateFormat pattern in English and turns a null date into an empty
 * string.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatWithPattern(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
