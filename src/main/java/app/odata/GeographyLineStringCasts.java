package app.odata;

import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeographyLineString}.
   *
   * @return The result of casting instance to {@code GeographyLineString}.
   */
  public static GeographyLineString asGeographyLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeographyLineString)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyLineString");
    }
    return (GeographyLineString)instance;
  }

}
