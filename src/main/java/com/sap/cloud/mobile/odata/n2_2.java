/*
 * Returns the object cast to sc, or throws the exception built by CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class n2_2 {
  public static sc a(Object object) {
    // Null fails instanceof, so null also throws.
    if (!(object instanceof sc)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.QueryFunctionCall");
    }
    return (sc) object;
  }
}
