/*
 * Returns the given object typed as GeographyMultiLineString, or throws a CastException carrying
 * the expected type name for any other value.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyMultiLineStringCast {

  public static GeographyMultiLineString cast(Object value) {
    // Null fails this test too and throws.
    if (!(value instanceof GeographyMultiLineString)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
    }
    return (GeographyMultiLineString) value;
  }
}
