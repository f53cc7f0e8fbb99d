package app.odata;

import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiPointCasts {

  /**
   * Casts {@code instance} to {@code GeographyMultiPoint}.
   *
   * @return The result of casting instance to {@code GeographyMultiPoint}.
   */
  public static GeographyMultiPoint asGeographyMultiPoint(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeographyMultiPoint)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyMultiPoint");
    }
    return (GeographyMultiPoint)instance;
  }

}
