/*
 * Returns the value as PolygonRings, or throws a CastException carrying the expected type name
 * when it is not one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class PolygonCoordinatesCast {
  public static PolygonRings cast(Object value) {
    if (!(value instanceof PolygonRings)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.PolygonCoordinates");
    }
    return (PolygonRings) value;
  }
}
