package app.odata;

import com.sap.cloud.mobile.odata.c9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPointCasts {

  /**
   * Casts {@code instance} to {@code GeometryMultiPoint}.
   *
   * @return The result of casting instance to {@code GeometryMultiPoint}.
   */
  public static c9_2 asGeometryMultiPoint(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof c9_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
    }
    return (c9_2)instance;
  }

}
