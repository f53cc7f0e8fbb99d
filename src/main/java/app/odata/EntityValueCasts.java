package app.odata;

import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueCasts {

  /**
   * Casts {@code instance} to {@code EntityValue}.
   *
   * @return The result of casting instance to {@code EntityValue}.
   */
  public static v7_2 asEntityValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof v7_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityValue");
    }
    return (v7_2)instance;
  }

}
