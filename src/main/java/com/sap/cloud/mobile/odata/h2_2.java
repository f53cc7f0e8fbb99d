package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class h2_2 {
  /**
   * Throws CastException for null too, since instanceof is false on null.
   */
  public static PointCoordinates a(Object item) {
    if (!(item instanceof PointCoordinates)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.PointCoordinates");
    }
    return (PointCoordinates)item;
  }
}
