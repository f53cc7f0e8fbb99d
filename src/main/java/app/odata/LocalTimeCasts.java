package app.odata;

import com.sap.cloud.mobile.odata.ra_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class LocalTimeCasts {

  /**
   * Casts {@code instance} to {@code LocalTime}.
   *
   * @return The result of casting instance to {@code LocalTime}.
   */
  public static ra_2 asLocalTime(Object instance) {
    // A null instance throws CastException too, because instanceof rejects null.
    if (!(instance instanceof ra_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.LocalTime");
    }
    return (ra_2)instance;
  }

}
