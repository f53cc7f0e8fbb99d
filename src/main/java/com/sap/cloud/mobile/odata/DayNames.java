package com.sap.cloud.mobile.odata;

/**
 * English day names as HTTP dates (RFC 1123) write them.
 */
abstract class DayNames {
  private static final String[] SHORT_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

  /**
   * The three-letter name of a day of the week, 1 = Monday to 7 = Sunday (as HttpDateTime.getDayOfWeek gives it).
   */
  public static String shortName(int dayOfWeek) {
    return SHORT_NAMES[dayOfWeek - 1];
  }
}
