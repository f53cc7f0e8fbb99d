package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class h3_2 {
  /**
   * Throws CastException for null too, since instanceof is false on null.
   */
  public static kf a(Object item) {
    if (!(item instanceof kf)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.UnsignedByte");
    }
    return (kf)item;
  }
}
