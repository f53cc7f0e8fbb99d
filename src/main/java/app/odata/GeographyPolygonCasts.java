package app.odata;

import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyPolygonCasts {

  /**
   * Casts {@code instance} to {@code GeographyPolygon}.
   *
   * @return The result of casting instance to {@code GeographyPolygon}.
   */
  public static GeographyPolygon asGeographyPolygon(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeographyPolygon)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyPolygon");
    }
    return (GeographyPolygon)instance;
  }

}
