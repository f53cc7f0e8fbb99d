package app.odata;

import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeometryMultiPolygon}.
   *
   * @return The result of casting instance to {@code GeometryMultiPolygon}.
   */
  public static GeometryMultiPolygon asGeometryMultiPolygon(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeometryMultiPolygon)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryMultiPolygon");
    }
    return (GeometryMultiPolygon)instance;
  }

}
