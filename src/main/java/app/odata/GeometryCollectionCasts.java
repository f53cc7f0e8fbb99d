package app.odata;

import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryCollectionCasts {

  /**
   * Casts {@code instance} to {@code GeometryCollection}.
   *
   * @return The result of casting instance to {@code GeometryCollection}.
   */
  public static GeometryCollection asGeometryCollection(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof GeometryCollection)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.GeometryCollection");
    }
    return (GeometryCollection)instance;
  }

}
