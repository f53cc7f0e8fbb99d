package com.sap.cloud.mobile.odata;

/*package*/ abstract class ma_2 {
  /**
   * Maps each element through the converter into a new list.
   */
  public static StringList a(MultiPolygonCoordinates polygons,
      com.sap.cloud.mobile.odata.core.OneArgFunction<PolygonCoordinates, String> converter) {
    // The list is presized to d0(), and order is kept; empty input gives an empty list.
    StringList list = new StringList(polygons.d0());
    for (int i = 0, n = polygons.d0(); i < n; i++) {
      list.m0(converter.call(polygons.q0(i)));
    }
    return list;
  }
}
