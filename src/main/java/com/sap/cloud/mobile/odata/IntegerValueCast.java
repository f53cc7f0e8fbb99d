package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast-utility for newtypes.
 */
abstract class IntegerValueCast {
  public static w9_2 cast(Object input) {
    // Null also throws, because instanceof is false for null.
    if (!(input instanceof w9_2)) throw CastException.ofValue(input, "com.sap.cloud.mobile.odata.IntegerValue");
    return (w9_2)input;
  }
}
