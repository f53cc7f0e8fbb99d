/*
 * Casts an object to DataMethod and throws a CastException for anything else, null included, since
 * instanceof is false for null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataMethodCast {
  public static DataMethod a(Object object) {
    if (!(object instanceof DataMethod)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.DataMethod");
    }
    return (DataMethod) object;
  }
}
