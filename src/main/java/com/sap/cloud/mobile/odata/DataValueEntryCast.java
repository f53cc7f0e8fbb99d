package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Strongly-typed cast helper function for ValueMap.Entry objects.
 */
abstract class DataValueEntryCast
{
  /**
   * Cast an object to ValueMap.Entry, failing if obj is not of the expected type.
   * @param obj source object
   * @return Source object cast to ValueMap.Entry
   */
  public static ValueMap.Entry cast(Object obj)
  {
    // null fails instanceof, so it is reported as a cast failure. The message names
    // DataValueMap.Entry.
    if (obj instanceof ValueMap.Entry) {
      return (ValueMap.Entry)obj;
    } else {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.DataValueMap.Entry");
    }
  }
}
