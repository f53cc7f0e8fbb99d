/*
 * Narrows an object to JsonStringToken, or throws a CastException naming the expected type.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class JsonStringTokenCast {

  public static JsonStringToken cast(Object value) {
    // Null fails this test and throws.
    if (!(value instanceof JsonStringToken)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonStringToken");
    }
    return (JsonStringToken) value;
  }
}
