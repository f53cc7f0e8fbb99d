package com.sap.cloud.mobile.odata;

abstract class ga_2 {
  /**
   * Produces one converted string per item in index order. The capacity equals the item count.
   */
  public static we a(x8_2 list, com.sap.cloud.mobile.odata.core.n0_2<w8_2, String> convert) {
    we result = new we(list.d0());
    int n = list.d0();
    for (int i = 0; i < n; ++i) {
      w8_2 item = list.n0(i);
      String text = convert.call(item);
      result.m0(text);
    }
    return result;
  }
}
