/*
 * Casts an object to ParserContext; null passes through as null, and any other non-ParserContext
 * value throws a CastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataContextCast {
  public static ParserContext cast(Object object) {
    if (object == null) {
      return null;
    }
    if (!(object instanceof ParserContext)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.DataContext");
    }
    return (ParserContext) object;
  }
}
