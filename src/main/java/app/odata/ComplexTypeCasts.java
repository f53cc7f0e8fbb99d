package app.odata;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexTypeCasts {

  /**
   * Casts {@code instance} to {@code ComplexType}.
   *
   * @return The result of casting instance to {@code ComplexType}.
   */
  public static ComplexType asComplexType(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof ComplexType)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexType");
    }
    return (ComplexType)instance;
  }

}
