/*
 * Narrows an Object to ComplexValue. Null comes back as null, and any other value that is not a
 * ComplexValue raises a CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Represents type cast
 */
abstract class ComplexValueCast2 {
  public static ComplexValue cast(Object value) {
    if (value == null) return null;
    if (!(value instanceof ComplexValue)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ComplexValue");
    }
    return (ComplexValue)value;
  }
}
