/*
 * Checked cast to DataMetric that throws CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataMetricCast
{
  public static DataMetric asDataMetric(Object obj)
  {
    if (!(obj instanceof DataMetric))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.DataMetric");
    }
    return (DataMetric) obj;
  }
}
