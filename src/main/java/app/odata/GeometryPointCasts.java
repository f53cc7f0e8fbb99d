package app.odata;

import com.sap.cloud.mobile.odata.e9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryPointCasts {

  /**
   * Casts {@code instance} to {@code GeometryPoint}.
   *
   * @return The result of casting instance to {@code GeometryPoint}.
   */
  public static e9_2 asGeometryPoint(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof e9_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryPoint");
    }
    return (e9_2)instance;
  }

}
