package app.odata;

import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityTypeCasts {

  /**
   * Casts {@code instance} to {@code EntityType}.
   *
   * @return The result of casting instance to {@code EntityType}.
   */
  public static s7_2 asEntityType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof s7_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityType");
    }
    return (s7_2)instance;
  }

}
