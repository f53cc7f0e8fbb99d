/*
 * Narrows an Object to Geography and throws a CastException for any other value, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Represents type cast
 */
abstract class GeographyValueCast {
  public static Geography cast(Object value) {
    if (!(value instanceof Geography)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.GeographyValue");
    }
    return (Geography)value;
  }
}
