package com.sap.cloud.mobile.odata;

/**
 * English month names as HTTP dates (RFC 1123) write them.
 */
abstract class MonthNames {
  private static final String[] SHORT_NAMES = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

  /**
   * The three-letter name of a month, 1 = January to 12 = December.
   */
  public static String shortName(int month) {
    return SHORT_NAMES[month - 1];
  }
}
