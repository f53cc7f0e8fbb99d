package app.json;

import com.sap.cloud.mobile.odata.d9_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPolygonCast {

  /**
   * Null fails the instanceof test, so it throws CastException rather than passing.
   */
  public static d9_2 cast(Object value) {
    if (!(value instanceof d9_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiPolygon");
    }
    return (d9_2) value;
  }

}
