/*
 * Returns its argument unchanged and throws CastException when it is null.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NonNullCast {
  public static Object castNonNull(Object obj) {
    if (obj == null) {
      throw CastException.of("Cannot cast null value to non-nullable object.");
    }
    return obj;
  }
}
