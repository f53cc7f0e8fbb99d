package app.odata;

import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class FloatValueCasts {

  /**
   * Casts {@code instance} to {@code FloatValue}.
   *
   * @return The result of casting instance to {@code FloatValue}.
   */
  public static FloatValue asFloatValue(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof FloatValue)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.FloatValue");
    }
    return (FloatValue)instance;
  }

}
