package com.sap.cloud.mobile.foundation.usage;

import android.content.Context;

import com.sap.cloud.mobile.foundation.securestore.QueryResult;
import com.sap.cloud.mobile.foundation.securestore.SecureDatabase;

import java.io.Closeable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage records live in the mobile_foundation_usage table. Cutoffs and ordering compare eventDate
 * as text produced by AppUsageRecord.formatDate.
 */
final class UsageStore implements Closeable {

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UsageStore.class);

  private String appId;
  private Context context;
  private String appVersion;
  private SecureDatabase database;
  String deviceId;

  private void ensureOpen() {
    if (!this.database.isOpen()) {
      throw new IllegalStateException("Access forbidden-- Backing store is already closed.");
    }
  }

  /**
   * Advances the cursor by one row. Returns null at the end of the result or when eventData or
   * eventDate cannot be parsed. An unknown eventType makes Enum.valueOf throw
   * IllegalArgumentException.
   */
  static AppUsageRecord readRecord(QueryResult cursor) {
    HashMap<String, String> map = new HashMap<>();
    try {
      if (cursor.next()) {
        JSONObject json = new JSONObject(cursor.getString("eventData"));
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
          String key = iterator.next();
          map.put(key, json.getString(key));
        }
        AppUsageRecord.Event eventType = AppUsageRecord.Event.valueOf(cursor.getString("eventType"));
        Date date = AppUsageRecord.parseDate(cursor.getString("eventDate"));
        return new AppUsageRecord(eventType, date, new AppUsageInfo(map));
      }
    } catch (JSONException | ParseException e) {
      logger.info("#usageRecordFromRow: ResultSet conversion error.", e);
    }
    return null;
  }

  /**
   * Strictly before the date (<), whereas snapshots and deletes include the cutoff (<=).
   */
  List<String> listVersionsBefore(String target, Date before) {
    String cutoff = AppUsageRecord.formatDate(before);
    ArrayList<String> versions = new ArrayList<>();

    // parameterized SQL statement
    final String sqlQuery
      = "SELECT DISTINCT(appVersion) FROM mobile_foundation_usage WHERE targetID = ? AND eventDate < ?";

    // The cursor is closed even when reading a row throws.
    try (QueryResult cursor = database.query(sqlQuery, target, cutoff)) {
      while (cursor.next()) {
        versions.add(cursor.getString(0));
      }
    }

    return versions;
  }

  /** Close fully releases the access to resources */
  @Override
  public void close() {
    this.database.closeDatabase();
    logger.debug("Closed AppUsageStore database.");
  }

  /** application context */
  Context getContext() {
    return context;
  }

  /**
   * Create a snapshot of the usage records of a target and application version
   * up to and including the cutoff date.
   *
   * @param target is the target recording a particular usage metric.
   * @param cutoff is the latest date of the records in the snapshot.
   * @param version is the application version of the records.
   * @return a new snapshot over the selected records
   */

  UsageSnapshot createSnapshot(String target, Date cutoff, String version) {
    // appId must have been set through setAppId beforehand.
    Objects.requireNonNull(appId, "appId cannot be null");
    String till = AppUsageRecord.formatDate(cutoff);
    // sort in ascending order, because the report is built in
    // ascending date order.
    String query = "SELECT eventType, eventDate, eventData FROM mobile_foundation_usage"
      + " WHERE targetID = ? AND appVersion = ? AND eventDate <= ? ORDER BY eventDate ASC";
    // SQL Constant: first parameter is the recording target
    QueryResult cursor = database.query(query, target, version, till);
    logger.debug("Created snapshot for Target[{}], application version[{}], before Date {}", target, version, till);
    return new UsageSnapshot(this, target, cutoff, appId, version,
      this.appVersion, cursor);
  }

  public String getDeviceId() {return deviceId;}
  /**
   * Gets the last SESSION_END time in the usage database.  This value can be used as a proxy to the last activity time of the application.
   * If there is no such SESSION_END record, null is returned.
   *
   * @return java.util.Date object of last SESSION_END time; null if not found.
   */
  Date getLastSessionEnd() {
    // MAX over the text dates. Returns null when there is no SESSION_END row or the value does not
    // parse.
    ensureOpen();
    // The below query to find MAX (latest) date of SESSION_END
    final String sqlQuery = "SELECT MAX(eventDate) FROM mobile_foundation_usage WHERE eventType = 'SESSION_END'";

    try (QueryResult cursor = database.rawQuery(sqlQuery)) {
      // the query result will have only 1 row, that is with max date of SESSION_END, or null
      cursor.next();
      String maxDateStr = cursor.getString(0);
      if (maxDateStr != null) {
        // value in database is of the format "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault());
        try {
          return format.parse(maxDateStr);  // ParseException if unparseable.
        } catch (ParseException pe) {
          logger.debug("There is no end session in current store", pe);
        }
      }
      return null;
    }
  }

  /**
   * Delete all application usage records up to and including the requested date
   * for a recording target and application version.
   * @param date boundary of records to be deleted.
   * @param target usage metric being recorded.
   * @param version application version of the records.
   */
  void deleteRecordsBefore(Date date, String target, String version) {
    // Inclusive of the date (<=), matching the snapshot query, so a snapshot's rows fall within
    // this delete.
    ensureOpen();
    // SQL Constant: first parameter is the recording target
    String cutoffDate = AppUsageRecord.formatDate(date);
    database.execSql("DELETE FROM mobile_foundation_usage WHERE targetID = ? AND appVersion = ? AND eventDate <= ?",
      target, version, cutoffDate);
    logger.debug("Removed records before date {} for Target[{}], Application Version[{}].", cutoffDate, target, version);
  }

  /**
   * Set application id. Empty values are ignored.
   *
   * @param id is the application id.
   */
  void setAppId(String id) {
    // An empty id keeps the previous appId; a null id throws NullPointerException.
    if (id.isEmpty()) {
      return;
    }
    appId = id;
  }

  /**
   * Application versions are used during report generation. An empty value
   * is replaced by "0.0.1".
   *
   * @param version for the application.
   */
  void setAppVersion(String version) {
    // A null version throws NullPointerException.
    appVersion = version.isEmpty() ? "0.0.1" : version;
  }
}
