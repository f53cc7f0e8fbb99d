package app.json;

import com.sap.cloud.mobile.odata.q8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyLineStringCast {

  public static q8_2 cast(Object value) {
    // null fails instanceof too and raises CastException naming GeographyLineString.
    if (!(value instanceof q8_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyLineString");
    }
    return (q8_2) value;
  }
}
