/*
 * Returns the object cast to app.json.JsonString, or throws the exception built by
 * CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class n3_2 {
  public static app.json.JsonString a(Object object) {
    // Null fails instanceof, so a null argument also throws.
    if (!(object instanceof app.json.JsonString)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.json.JsonString");
    }
    return (app.json.JsonString) object;
  }
}
