/*
 * Narrows an Object to ExpandItem; null or any other type throws the exception from
 * CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Internal Cast utility
 */
/*package*/ abstract class ExpandItemCast {
  public static ExpandItem a(Object object) {
    if (!(object instanceof ExpandItem)) {
      throw CastException.e(object, "com.sap.cloud.mobile.odata.ExpandItem");
    }
    return (ExpandItem) object;
  }
}
