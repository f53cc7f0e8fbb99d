package app.odata;

import com.sap.cloud.mobile.odata.q8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeographyLineString}.
   *
   * @return The result of casting instance to {@code GeographyLineString}.
   */
  public static q8_2 asGeographyLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof q8_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyLineString");
    }
    return (q8_2)instance;
  }

}
