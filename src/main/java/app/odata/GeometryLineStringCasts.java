package app.odata;

import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeometryLineString}.
   *
   * @return The result of casting instance to {@code GeometryLineString}.
   */
  public static GeometryLineString asGeometryLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeometryLineString)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryLineString");
    }
    return (GeometryLineString)instance;
  }

}
