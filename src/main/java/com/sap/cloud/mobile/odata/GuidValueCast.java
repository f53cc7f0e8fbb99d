/*
 * Checked cast to GuidValue that throws CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class GuidValueCast
{
  public static GuidValue a(Object obj)
  {
    if (!(obj instanceof GuidValue))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.GuidValue");
    }
    return (GuidValue) obj;
  }
}
