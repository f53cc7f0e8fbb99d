/*
 * Ordering and equality helpers for strings built on String.compareTo, with case-insensitive forms
 * that lower-case both sides through StringFunctions.lowerCase before comparing.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class StringComparisons {
  public static int compare(String lhs, String rhs) {
    // Orders by UTF-16 code units; a null lhs or rhs throws NullPointerException.
    return lhs.compareTo(rhs);
  }

  public static int compareIgnoreCase(String lhs, String rhs) {
    String lowerLhs = StringFunctions.lowerCase(lhs);
    String lowerRhs = StringFunctions.lowerCase(rhs);
    return StringComparisons.compare(lowerLhs, lowerRhs);
  }

  public static boolean differs(String lhs, String rhs) {
    return StringComparisons.compare(lhs, rhs) != 0;
  }

  public static boolean isEqual(String lhs, String rhs) {
    boolean result = false;
    int lhsLength = lhs.length();
    // Strings of different length can't be equal, so the comparison is skipped: "ab" against "abc"
    // returns false at once.
    if (lhsLength == rhs.length()) {
      int c = StringComparisons.compare(lhs, rhs);
      result = c == 0;
    }
    return result;
  }

  public static boolean isEqualIgnoreCase(String lhs, String rhs) {
    boolean result = false;
    int lhsLength = lhs.length();
    // The length test runs on the strings as given, before lower-casing.
    if (lhsLength == rhs.length()) {
      int c = StringComparisons.compareIgnoreCase(lhs, rhs);
      result = c == 0;
    }
    return result;
  }
}
