package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Strongly-typed cast helper function for TimeValue objects.
 */
public abstract class LocalTimeCast
{
  /**
   * Cast an object to TimeValue, failing if obj is not of the expected type.
   * @param obj source object
   * @return Source object cast to TimeValue
   */
  public static LocalTime cast(Object obj)
  {
    // null fails instanceof, so it is reported as a failure. The message names LocalTime, not
    // TimeValue.
    if (obj instanceof LocalTime) {
      return (LocalTime)obj;
    } else {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.LocalTime");
    }
  }
}
