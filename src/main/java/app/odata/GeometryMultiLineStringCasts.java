package app.odata;

import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeometryMultiLineString}.
   *
   * @return The result of casting instance to {@code GeometryMultiLineString}.
   */
  public static GeometryMultiLineString asGeometryMultiLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof GeometryMultiLineString)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
    }
    return (GeometryMultiLineString)instance;
  }

}
