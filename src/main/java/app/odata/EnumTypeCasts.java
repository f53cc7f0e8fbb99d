package app.odata;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EnumTypeCasts {

  /**
   * Casts {@code instance} to {@code EnumType}.
   *
   * @return The result of casting instance to {@code EnumType}.
   */
  public static EnumType asEnumType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof EnumType)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EnumType");
    }
    return (EnumType)instance;
  }

}
