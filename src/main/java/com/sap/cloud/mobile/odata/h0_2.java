package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class h0_2 {
  /**
   * Throws CastException for null too, since instanceof is false on null.
   */
  public static f4_2 a(Object item) {
    if (!(item instanceof f4_2)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.ChangedLink");
    }
    return (f4_2)item;
  }
}
