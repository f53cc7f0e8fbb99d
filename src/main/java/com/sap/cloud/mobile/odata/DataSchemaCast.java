/*
 * Casts an object to DataSchema, throwing CastException with the target type name when it is not
 * one, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast-utility for newtypes.
 */
abstract class DataSchemaCast {
  public static DataSchema cast(Object input) {
    if (!(input instanceof DataSchema)) throw CastException.ofValue(input, "com.sap.cloud.mobile.odata.DataSchema");
    return (DataSchema)input;
  }
}
