package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class n1_2 {
  public static g8_2 a(Object object) {
    // Null also throws CastException, because instanceof is false for null.
    if (!(object instanceof g8_2)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.ExpandItem");
    }
    return (g8_2) object;
  }
}
