package app.odata;

import com.sap.cloud.mobile.odata.GeographyPointValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyPointCasts {

  /**
   * Casts {@code instance} to {@code GeographyPoint}.
   *
   * @return The result of casting instance to {@code GeographyPoint}.
   */
  public static GeographyPointValue asGeographyPoint(Object instance) {
    // Null and any other type throw CastException. Otherwise the same reference is returned.
    if (!(instance instanceof GeographyPointValue)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyPoint");
    }
    return (GeographyPointValue)instance;
  }

}
