package app.odata;

import com.sap.cloud.mobile.odata.y7_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EnumTypeCasts {

  /**
   * Casts {@code instance} to {@code EnumType}.
   *
   * @return The result of casting instance to {@code EnumType}.
   */
  public static y7_2 asEnumType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof y7_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EnumType");
    }
    return (y7_2)instance;
  }

}
