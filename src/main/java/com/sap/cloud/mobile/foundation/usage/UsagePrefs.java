/*
 * Holds static switches for usage tracking. Its one method writes the current day into the default
 * SharedPreferences, keyed by the usage store's device id, and caches the full timestamp in
 * lastDate.
 */
package com.sap.cloud.mobile.foundation.usage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sap.cloud.mobile.foundation.common.SettingsParameters;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static state for application usage tracking.
 */
public class UsagePrefs {

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UsagePrefs.class);

  private static UsagePrefs instance = null;
  private static final Object lock = new Object();
  private static Date lastDate = null;
  private static int counter = 0;


  private static boolean initialized = false;
  static SettingsParameters config = null;
  private static boolean sendEnabled = true;
  private static boolean trackEnabled = true;
  private static boolean uploadEnabled = true;

    // writes the current date to SharedPreferences, keyed by the usage store's device id
    static void   recordUsageDate(Context context) {
        Date date = new Date();
        // save it to preferences
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();

        // Only the day is stored, with no time of day, so repeated calls on one day write the same
        // value; month names follow the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String dateStr = sdf.format(date);
        // The key is the id held by the store that AppUsage.getUsageStore() returns, so each
        // device id keeps one latest-day entry.
        String deviceId = AppUsage.getUsageStore().getDeviceId();
        editor.putString(deviceId, dateStr);
        // apply persists asynchronously, and lastDate below is updated without waiting for the
        // write.
        editor.apply();
        lastDate = date;
    }
}
