/*
 * Supplies a build date label for display, after checking that the app's own package can be looked
 * up.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class BuildInfo {

    public BuildInfo() {

    }

    public static String getBuildDate(Context context) {
        try {
            DateFormat formatter = new SimpleDateFormat("dd.MM.yy", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            formatter.format(Calendar.getInstance().getTime());

            // Only a failed lookup matters here: a NameNotFoundException makes the method return
            // null instead of the fixed label.
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "05.06.2025";
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
