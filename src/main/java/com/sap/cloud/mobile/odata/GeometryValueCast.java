package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class GeometryValueCast {
  public static g9_2 cast(Object object) {
    // Null fails the instanceof test, so null throws too, unlike DataContextCast.
    if (!(object instanceof g9_2)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.GeometryValue");
    }
    return (g9_2) object;
  }
}
