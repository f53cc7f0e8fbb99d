/*
 * Returns today's date as yyyy-MM-dd in the device's default time zone, formatted in English.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    public static String getTodayIsoDate() {
        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return isoDateFormat.format(new Date());
    }
}
