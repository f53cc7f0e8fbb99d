package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class t1_2
{
  public static p9_2 a(Object obj)
  {
    // Anything that is not a GuidValue, including null, throws a CastException.
    if (!(obj instanceof p9_2))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.GuidValue");
    }
    return (p9_2) obj;
  }
}
