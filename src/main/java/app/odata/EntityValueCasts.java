package app.odata;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueCasts {

  /**
   * Casts {@code instance} to {@code EntityValue}.
   *
   * @return The result of casting instance to {@code EntityValue}.
   */
  public static EntityValue asEntityValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof EntityValue)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityValue");
    }
    return (EntityValue)instance;
  }

}
