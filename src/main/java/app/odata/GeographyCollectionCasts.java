package app.odata;

import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeographyCollectionCasts {

  /**
   * Casts {@code instance} to {@code GeographyCollection}.
   *
   * @return The result of casting instance to {@code GeographyCollection}.
   */
  public static GeographyCollection asGeographyCollection(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeographyCollection)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeographyCollection");
    }
    return (GeographyCollection)instance;
  }

}
