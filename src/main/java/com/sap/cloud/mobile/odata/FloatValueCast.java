package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class FloatValueCast {

  /**
   * Returns the target as a FloatValue; any other value, null included, raises a CastException.
   */
  public static m8_2 toFloatValue(final Object target) {
    if (target instanceof m8_2) {
      return (m8_2)target;
    } else {
      throw CastException.e(target, "com.sap.cloud.mobile.odata.FloatValue");
    }
  }

}
