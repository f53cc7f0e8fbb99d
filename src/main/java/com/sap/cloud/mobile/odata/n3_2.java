package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class n3_2 {
  public static m6.r1_2 a(Object object) {
    // Null also throws CastException, because instanceof is false for null.
    if (!(object instanceof m6.r1_2)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.json.JsonString");
    }
    return (m6.r1_2) object;
  }
}
