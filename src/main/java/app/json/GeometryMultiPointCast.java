package app.json;

import com.sap.cloud.mobile.odata.c9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPointCast {

  /**
   * Null fails the instanceof test, so it throws CastException rather than passing.
   */
  public static c9_2 cast(Object value) {
    if (!(value instanceof c9_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
    }
    return (c9_2) value;
  }

}
