package app.json;

import com.sap.cloud.mobile.odata.b9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiLineStringCast {

  /**
   * Null fails the instanceof test, so it throws CastException instead of passing through.
   */
  public static b9_2 cast(Object value) {
    if (!(value instanceof b9_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
    }
    return (b9_2) value;
  }

}
