/*
 * Casts an object to Token and throws a CastException for anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryTokenCast {
  public static Token cast(Object object) {
    if (!(object instanceof Token)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.QueryToken");
    }
    return (Token) object;
  }
}
