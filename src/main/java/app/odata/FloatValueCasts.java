package app.odata;

import com.sap.cloud.mobile.odata.m8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class FloatValueCasts {

  /**
   * Casts {@code instance} to {@code FloatValue}.
   *
   * @return The result of casting instance to {@code FloatValue}.
   */
  public static m8_2 asFloatValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof m8_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.FloatValue");
    }
    return (m8_2)instance;
  }

}
