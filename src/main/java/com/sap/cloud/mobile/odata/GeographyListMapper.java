/*
 * Maps each geography value to text with the given function, giving a StringList of the same
 * length and order.
 */
package com.sap.cloud.mobile.odata;

abstract class GeographyListMapper {
  public static StringList a(GeographyValueList list, com.sap.cloud.mobile.odata.core.OneArgFunction<GeographyValue, String> convert) {
    StringList result = new StringList(list.d0());
    int n = list.d0();
    for (int i = 0; i < n; ++i) {
      GeographyValue item = list.n0(i);
      String text = convert.call(item);
      result.m0(text);
    }
    return result;
  }
}
