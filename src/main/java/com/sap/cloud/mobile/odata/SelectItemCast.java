/*
 * Casts an object to SelectItem, throwing CastException with the target type name when it is not
 * one, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast-utility for newtypes.
 */
abstract class SelectItemCast {
  public static SelectItem cast(Object input) {
    if (!(input instanceof SelectItem)) throw CastException.ofValue(input, "com.sap.cloud.mobile.odata.SelectItem");
    return (SelectItem)input;
  }
}
