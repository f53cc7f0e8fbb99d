/*
 * Returns the given object typed as GeographyCollection, or throws a CastException carrying the
 * expected type name.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyCollectionCast {

  public static GeographyCollection cast(Object value) {
    // Null fails this test too and throws.
    if (!(value instanceof GeographyCollection)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyCollection");
    }
    return (GeographyCollection) value;
  }
}
