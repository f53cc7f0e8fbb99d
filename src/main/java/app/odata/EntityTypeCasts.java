package app.odata;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityTypeCasts {

  /**
   * Casts {@code instance} to {@code EntityType}.
   *
   * @return The result of casting instance to {@code EntityType}.
   */
  public static EntityType asEntityType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof EntityType)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityType");
    }
    return (EntityType)instance;
  }

}
