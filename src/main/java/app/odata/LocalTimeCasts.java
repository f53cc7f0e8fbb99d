package app.odata;

import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class LocalTimeCasts {

  /**
   * Casts {@code instance} to {@code LocalTime}.
   *
   * @return The result of casting instance to {@code LocalTime}.
   */
  public static LocalTime asLocalTime(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof LocalTime)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.LocalTime");
    }
    return (LocalTime)instance;
  }

}
