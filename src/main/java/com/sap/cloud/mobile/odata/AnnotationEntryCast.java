package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Strongly-typed cast helper function for PropertyMap5.Entry objects.
 */
abstract class AnnotationEntryCast
{
  /**
   * Cast an object to PropertyMap5.Entry, failing if obj is not of the expected type.
   * @param obj source object
   * @return Source object cast to PropertyMap5.Entry
   */
  public static PropertyMap5.Entry cast(Object obj)
  {
    // null fails instanceof, so it is reported as a cast failure. The message names
    // AnnotationMap.Entry.
    if (obj instanceof PropertyMap5.Entry) {
      return (PropertyMap5.Entry)obj;
    } else {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.AnnotationMap.Entry");
    }
  }
}
