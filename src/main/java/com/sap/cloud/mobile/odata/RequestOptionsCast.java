/*
 * Checked cast to RequestOptions that throws CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class RequestOptionsCast
{
  public static RequestOptions asRequestOptions(Object obj)
  {
    if (!(obj instanceof RequestOptions))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.RequestOptions");
    }
    return (RequestOptions) obj;
  }
}
