package app.odata;

import com.sap.cloud.mobile.odata.GeographyPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyPointCasts {

  /**
   * Casts {@code instance} to {@code GeographyPoint}.
   *
   * @return The result of casting instance to {@code GeographyPoint}.
   */
  public static GeographyPoint asGeographyPoint(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof GeographyPoint)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyPoint");
    }
    return (GeographyPoint)instance;
  }

}
