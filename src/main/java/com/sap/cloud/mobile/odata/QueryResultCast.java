package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Represents soft type cast. Provides soft type cast method.
 */
abstract class QueryResultCast {

  /**
   * Null is rejected too; callers always get a non-null QueryResultWrapper.
   */
  public static QueryResultWrapper cast(Object value) {
    if (!(value instanceof QueryResultWrapper)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.QueryResult");
    }
    return (QueryResultWrapper)value;
  }

}
