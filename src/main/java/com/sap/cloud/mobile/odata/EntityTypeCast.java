/*
 * Returns the value as an EdmEntityType, or throws a CastException carrying the expected type name
 * when it is not one.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityTypeCast {
  public static EdmEntityType cast(Object value) {
    if (!(value instanceof EdmEntityType)) {
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.EntityType");
    }
    return (EdmEntityType) value;
  }
}
