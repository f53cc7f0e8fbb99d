/*
 * Checked cast to QueryValue that throws CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class QueryValueCast
{
  public static QueryValue asQueryValue(Object obj)
  {
    if (!(obj instanceof QueryValue))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.QueryValue");
    }
    return (QueryValue) obj;
  }
}
