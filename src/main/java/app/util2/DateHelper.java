package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {
    public static String getTodayIsoDate() {
        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return isoDateFormat.format(new Date());
    }
}
