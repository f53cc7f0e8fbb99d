package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryValueCast {
  public static Geometry cast(Object object) {
    // Null fails the instanceof test, so null throws too, unlike DataContextCast.
    if (!(object instanceof Geometry)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.GeometryValue");
    }
    return (Geometry) object;
  }
}
