/*
 * Maps each ring of a polygon through callback, in index order, into a new StringList sized to the
 * ring count; the polygon itself is only read.
 */
package com.sap.cloud.mobile.odata;

abstract class PolygonRingsConverter {

  public static StringList mapAll(PolygonCoordinates list, com.sap.cloud.mobile.odata.core.OneArgFunction<LineStringCoordinates, String> callback) {

    final StringList result = new StringList(list.d0());

    for (int i = 0, count = list.d0(); i < count; i++) {
      LineStringCoordinates item = list.q0(i);
      String newItem = callback.call(item);
      result.m0(newItem);
    }
    return result;
  }

}
