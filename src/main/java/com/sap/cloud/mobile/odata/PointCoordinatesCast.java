/*
 * Checked cast to ac: a matching object is returned, and any other value, null included since
 * instanceof is false for it, throws CastException naming PointCoordinates.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class PointCoordinatesCast {
  public static ac a(Object item) {
    if (!(item instanceof ac)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.PointCoordinates");
    }
    return (ac)item;
  }
}
