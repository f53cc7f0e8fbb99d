/*
 * Returns the item cast to UnsignedByte, throwing the exception from CastException.e for anything
 * else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class UnsignedByteCast {
  public static UnsignedByte a(Object item) {
    if (!(item instanceof UnsignedByte)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.UnsignedByte");
    }
    return (UnsignedByte)item;
  }
}
