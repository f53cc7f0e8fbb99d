/*
 * Narrows an object to FloatValue, or throws a CastException naming the expected type.
 */
package app.json;

import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class FloatCast {

  public static FloatValue cast(Object value) {
    // A null value fails instanceof and so throws as well.
    if (!(value instanceof FloatValue)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.FloatValue");
    }
    return (FloatValue) value;
  }
}
