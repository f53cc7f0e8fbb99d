package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Casts an object to GeometryValue and throws a CastException naming the expected type for any
 * other value, null included.
 */
public abstract class GeometryValueCast {
  public static GeometryValue cast(Object object) {
    if (!(object instanceof GeometryValue)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.GeometryValue");
    }
    return (GeometryValue) object;
  }
}
