package app.odata;

import com.sap.cloud.mobile.odata.e7_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DoubleValueCasts {

  /**
   * Casts {@code instance} to {@code DoubleValue}.
   *
   * @return The result of casting instance to {@code DoubleValue}.
   */
  public static e7_2 asDoubleValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof e7_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.DoubleValue");
    }
    return (e7_2)instance;
  }

}
