/*
 * Returns the value as an UnsignedShort, or throws a CastException carrying the expected type name
 * when it is not one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class UnsignedShortCast {
  public static UnsignedShort cast(Object value) {
    if (!(value instanceof UnsignedShort)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.UnsignedShort");
    }
    return (UnsignedShort) value;
  }
}
