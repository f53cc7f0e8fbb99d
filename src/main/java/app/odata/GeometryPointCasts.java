package app.odata;

import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryPointCasts {

  /**
   * Casts {@code instance} to {@code GeometryPoint}.
   *
   * @return The result of casting instance to {@code GeometryPoint}.
   */
  public static GeometryPoint asGeometryPoint(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof GeometryPoint)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryPoint");
    }
    return (GeometryPoint)instance;
  }

}
