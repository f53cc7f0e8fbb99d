/*
 * Casts any object to QueryOperator, throwing CastException naming the expected type when it is
 * not one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryOperatorCast {

  public static QueryOperator toQueryOperator(final Object target) {
    // A null target fails this test, so null also throws.
    if (target instanceof QueryOperator) {
      return (QueryOperator)target;
    } else {
      throw CastException.e(target, "com.sap.cloud.mobile.odata.QueryOperator");
    }
  }

}
