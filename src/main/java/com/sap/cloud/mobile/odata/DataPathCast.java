/*
 * Checked cast to DataPath that throws CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataPathCast
{
  public static DataPath asDataPath(Object obj)
  {
    if (!(obj instanceof DataPath))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.DataPath");
    }
    return (DataPath) obj;
  }
}
