/*
 * Narrows an Object to GeometryMultiLineString; any other value, null included, fails the
 * instanceof check and raises a CastException naming the expected type.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiLineStringCast {

  public static GeometryMultiLineString cast(Object value) {
    if (!(value instanceof GeometryMultiLineString)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
    }
    return (GeometryMultiLineString) value;
  }

}
