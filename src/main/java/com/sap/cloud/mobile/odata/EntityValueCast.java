/*
 * Cast to EntityValue that, unlike the other casts, passes null through as null and throws
 * CastException only for a non-null object of another type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueCast
{
  public static EntityValue asEntityValue(Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    if (!(obj instanceof EntityValue))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.EntityValue");
    }
    return (EntityValue) obj;
  }
}
