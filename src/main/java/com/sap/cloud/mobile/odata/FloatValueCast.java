/*
 * Casts any object to FloatValue, throwing CastException naming the expected type when it is not
 * one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class FloatValueCast {

  public static FloatValue toFloatValue(final Object target) {
    // A null target fails this test, so null also throws.
    if (target instanceof FloatValue) {
      return (FloatValue)target;
    } else {
      throw CastException.e(target, "com.sap.cloud.mobile.odata.FloatValue");
    }
  }

}
