/*
 * Narrows an Object to GeometryMultiPoint; null or any other type fails the instanceof check and
 * raises a CastException naming the target.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class GeometryMultiPointCast {

  public static GeometryMultiPoint cast(Object value) {
    if (!(value instanceof GeometryMultiPoint)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
    }
    return (GeometryMultiPoint) value;
  }

}
