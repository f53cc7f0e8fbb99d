/*
 * Checked downcast to SimpleType; any other value, including null, raises a CastException naming
 * SimpleType.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class SimpleTypeCast
{
  public static SimpleType cast(final Object value)
  {
    if (!(value instanceof SimpleType))
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.SimpleType");
    return (SimpleType) value;
  }
}
