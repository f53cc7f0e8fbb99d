package app.odata;

import com.sap.cloud.mobile.odata.z4_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexTypeCasts {

  /**
   * Casts {@code instance} to {@code ComplexType}.
   *
   * @return The result of casting instance to {@code ComplexType}.
   */
  public static z4_2 asComplexType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof z4_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexType");
    }
    return (z4_2)instance;
  }

}
