/*
 * Casts any object to CustomPath, throwing CastException naming the expected type when it is not
 * one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class CustomPathCast {

  public static CustomPath toCustomPath(final Object target) {
    // A null target fails this test, so null also throws.
    if (target instanceof CustomPath) {
      return (CustomPath)target;
    } else {
      throw CastException.e(target, "com.sap.cloud.mobile.odata.CustomPath");
    }
  }

}
