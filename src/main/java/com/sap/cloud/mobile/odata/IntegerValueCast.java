/*
 * Casts an object to IntegerValue, throwing CastException with the target type name when it is not
 * one, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast-utility for newtypes.
 */
abstract class IntegerValueCast {
  public static IntegerValue cast(Object input) {
    if (!(input instanceof IntegerValue)) throw CastException.ofValue(input, "com.sap.cloud.mobile.odata.IntegerValue");
    return (IntegerValue)input;
  }
}
