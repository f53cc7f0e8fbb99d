/*
 * Returns the given object typed as GeographyLineString, or throws a CastException carrying the
 * expected type name.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyLineStringCast {

  public static GeographyLineString cast(Object value) {
    // Null fails this test too and throws.
    if (!(value instanceof GeographyLineString)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyLineString");
    }
    return (GeographyLineString) value;
  }
}
