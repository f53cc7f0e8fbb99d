package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class r0_2 {
  public static m5_2 a(Object object) {
    // Null fails the instanceof test, so null throws too, unlike DataContextCast.
    if (!(object instanceof m5_2)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.DataMethod");
    }
    return (m5_2) object;
  }
}
