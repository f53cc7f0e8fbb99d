/*
 * Returns the object cast to c5_2, or throws the exception built by CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class n0_2 {
  public static c5_2 a(Object object) {
    // Null fails instanceof, so null also throws.
    if (!(object instanceof c5_2)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.ComplexValue");
    }
    return (c5_2) object;
  }
}
