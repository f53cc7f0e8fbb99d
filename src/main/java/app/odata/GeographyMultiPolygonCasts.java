package app.odata;

import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeographyMultiPolygon}.
   *
   * @return The result of casting instance to {@code GeographyMultiPolygon}.
   */
  public static GeographyMultiPolygon asGeographyMultiPolygon(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof GeographyMultiPolygon)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
    }
    return (GeographyMultiPolygon)instance;
  }

}
