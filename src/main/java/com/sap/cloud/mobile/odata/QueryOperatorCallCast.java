/*
 * Narrows an Object to QueryOperatorCall and throws a CastException for any other value, including
 * null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryOperatorCallCast {
  public static QueryOperatorCall cast(Object value) {
    if (!(value instanceof QueryOperatorCall)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.QueryOperatorCall");
    }
    return (QueryOperatorCall)value;
  }
}
