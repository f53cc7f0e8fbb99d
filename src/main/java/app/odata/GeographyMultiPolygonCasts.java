package app.odata;

import com.sap.cloud.mobile.odata.t8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeographyMultiPolygon}.
   *
   * @return The result of casting instance to {@code GeographyMultiPolygon}.
   */
  public static t8_2 asGeographyMultiPolygon(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof t8_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
    }
    return (t8_2)instance;
  }

}
