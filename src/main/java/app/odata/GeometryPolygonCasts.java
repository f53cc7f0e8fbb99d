package app.odata;

import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeometryPolygon}.
   *
   * @return The result of casting instance to {@code GeometryPolygon}.
   */
  public static GeometryPolygon asGeometryPolygon(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof GeometryPolygon)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryPolygon");
    }
    return (GeometryPolygon)instance;
  }

}
