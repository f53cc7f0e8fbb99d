package app.json;

import com.sap.cloud.mobile.odata.r8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiLineStringCast {

  public static r8_2 cast(Object value) {
    // null fails instanceof too and raises CastException naming GeographyMultiLineString.
    if (!(value instanceof r8_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
    }
    return (r8_2) value;
  }
}
