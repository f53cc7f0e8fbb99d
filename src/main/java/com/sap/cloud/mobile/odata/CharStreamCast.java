/*
 * Checks that a value is a CharStream and returns it cast, or throws a CastException carrying the
 * expected type name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CharStreamCast {
  public static CharStream cast(Object value) {
    if (!(value instanceof CharStream)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.CharStream");
    }
    return (CharStream) value;
  }
}
