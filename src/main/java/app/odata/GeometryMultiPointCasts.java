package app.odata;

import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPointCasts {

  /**
   * Casts {@code instance} to {@code GeometryMultiPoint}.
   *
   * @return The result of casting instance to {@code GeometryMultiPoint}.
   */
  public static GeometryMultiPoint asGeometryMultiPoint(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeometryMultiPoint)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
    }
    return (GeometryMultiPoint)instance;
  }

}
