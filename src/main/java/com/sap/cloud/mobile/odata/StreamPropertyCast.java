package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Strongly-typed cast helper function for MediaProperty objects.
 */
abstract class StreamPropertyCast
{
  /**
   * Cast an object to MediaProperty, failing if obj is not of the expected type.
   * @param obj source object
   * @return Source object cast to MediaProperty
   */
  public static MediaProperty cast(Object obj)
  {
    // null fails instanceof, so it is reported as a failure. The message names StreamProperty, not
    // MediaProperty.
    if (obj instanceof MediaProperty) {
      return (MediaProperty)obj;
    } else {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.StreamProperty");
    }
  }
}
