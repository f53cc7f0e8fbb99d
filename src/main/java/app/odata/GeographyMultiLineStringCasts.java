package app.odata;

import com.sap.cloud.mobile.odata.r8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeographyMultiLineString}.
   *
   * @return The result of casting instance to {@code GeographyMultiLineString}.
   */
  public static r8_2 asGeographyMultiLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof r8_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
    }
    return (r8_2)instance;
  }

}
