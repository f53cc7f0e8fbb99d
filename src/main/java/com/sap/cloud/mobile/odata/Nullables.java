package com.sap.cloud.mobile.odata;

abstract class Nullables {

  /**
   * Returns the first argument, or the second if the first is null.
   */
  public static DataQuery firstNonNull(final DataQuery filter1, final DataQuery filter2) {
    // Only filter1 is tested, so when both arguments are null the result is null.
    if (filter1 == null) {
      return filter2;
    } else {
      return filter1;
    }
  }
}
