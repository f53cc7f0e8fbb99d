package app.odata;

import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DoubleValueCasts {

  /**
   * Casts {@code instance} to {@code DoubleValue}.
   *
   * @return The result of casting instance to {@code DoubleValue}.
   */
  public static DoubleValue asDoubleValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof DoubleValue)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.DoubleValue");
    }
    return (DoubleValue)instance;
  }

}
