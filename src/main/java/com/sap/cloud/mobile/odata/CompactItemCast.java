/*
 * Narrows an Object to ParserContext.CompactItem and throws a CastException for any other type,
 * including null, since null fails instanceof.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CompactItemCast {
  public static ParserContext.CompactItem cast(Object value) {
    if (!(value instanceof ParserContext.CompactItem)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DataContext.CompactItem");
    }
    return (ParserContext.CompactItem)value;
  }
}
