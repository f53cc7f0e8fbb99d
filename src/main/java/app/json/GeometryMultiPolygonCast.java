/*
 * Narrows an Object to GeometryMultiPolygon; null or any other type fails the instanceof check and
 * raises a CastException naming the target.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPolygonCast {

  public static GeometryMultiPolygon cast(Object value) {
    if (!(value instanceof GeometryMultiPolygon)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiPolygon");
    }
    return (GeometryMultiPolygon) value;
  }

}
