package app.odata;

import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiLineStringCasts {

  /**
   * Casts {@code instance} to {@code GeographyMultiLineString}.
   *
   * @return The result of casting instance to {@code GeographyMultiLineString}.
   */
  public static GeographyMultiLineString asGeographyMultiLineString(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null here.
    if (!(instance instanceof GeographyMultiLineString)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
    }
    return (GeographyMultiLineString)instance;
  }

}
