package app.odata;

import com.sap.cloud.mobile.odata.f9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeometryPolygon}.
   *
   * @return The result of casting instance to {@code GeometryPolygon}.
   */
  public static f9_2 asGeometryPolygon(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof f9_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryPolygon");
    }
    return (f9_2)instance;
  }

}
