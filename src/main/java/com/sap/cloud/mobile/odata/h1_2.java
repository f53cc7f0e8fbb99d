/*
 * Casts an object to EntitySetMap.Entry, throwing a CastException that names that type for
 * anything else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class h1_2 {
  public static EntitySetMap.Entry a(Object item) {
    if (!(item instanceof EntitySetMap.Entry)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.EntitySetMap.Entry");
    }
    return (EntitySetMap.Entry)item;
  }
}
