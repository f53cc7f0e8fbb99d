/*
 * Checked downcast of any object to DataTypeMap.Entry; any other value, including null, raises a
 * CastException naming the expected type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataTypeMapEntryCast
{

  public static DataTypeMap.Entry cast(final Object value)
  {
    if (!(value instanceof DataTypeMap.Entry))
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.DataTypeMap.Entry");
    return (DataTypeMap.Entry) value;
  }
}
