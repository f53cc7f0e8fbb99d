package app.odata;

import com.sap.cloud.mobile.odata.b9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeometryMultiLineString}.
   *
   * @return The result of casting instance to {@code GeometryMultiLineString}.
   */
  public static b9_2 asGeometryMultiLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof b9_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
    }
    return (b9_2)instance;
  }

}
