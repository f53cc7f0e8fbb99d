package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CharStreamCast {
  public static h4_2 cast(Object value) {
    // null also fails instanceof, so null input throws instead of returning null.
    if (!(value instanceof h4_2)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.CharStream");
    }
    return (h4_2) value;
  }
}
