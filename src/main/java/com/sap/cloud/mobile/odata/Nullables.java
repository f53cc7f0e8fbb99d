package com.sap.cloud.mobile.odata;

abstract class Nullables {

  /**
   * Returns the first argument, or the second if the first is null.
   */
  public static u5_2 firstNonNull(final u5_2 filter1, final u5_2 filter2) {
    // Only filter1 is tested, so when both arguments are null the result is null.
    if (filter1 == null) {
      return filter2;
    } else {
      return filter1;
    }
  }
}
