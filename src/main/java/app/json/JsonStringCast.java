/*
 * Narrows an object to JsonString for callers outside the package, throwing a CastException
 * otherwise.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class JsonStringCast {

  public static JsonString cast(Object value) {
    // Null fails this test and throws.
    if (!(value instanceof JsonString)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonString");
    }
    return (JsonString) value;
  }
}
