package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class JsonStringTokenCast {

  public static JsonString2 cast(Object value) {
    // null fails instanceof too and raises CastException.
    if (!(value instanceof JsonString2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonStringToken");
    }
    return (JsonString2) value;
  }
}
