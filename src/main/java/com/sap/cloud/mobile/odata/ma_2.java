package com.sap.cloud.mobile.odata;

/*package*/ abstract class ma_2 {
  /**
   * Maps each element through the converter into a new list.
   */
  public static we a(fb_2 polygons,
      com.sap.cloud.mobile.odata.core.n0_2<cc, String> converter) {
    // The list is presized to d0(), and order is kept; empty input gives an empty list.
    we list = new we(polygons.d0());
    for (int i = 0, n = polygons.d0(); i < n; i++) {
      list.m0(converter.call(polygons.q0(i)));
    }
    return list;
  }
}
