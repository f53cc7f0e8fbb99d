package app.json;

import com.sap.cloud.mobile.odata.p8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyCollectionCast {

  public static p8_2 cast(Object value) {
    // null fails instanceof too and raises CastException naming GeographyCollection.
    if (!(value instanceof p8_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeographyCollection");
    }
    return (p8_2) value;
  }
}
