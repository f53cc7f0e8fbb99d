package app.odata;

import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueCasts {

  /**
   * Casts {@code instance} to {@code ComplexValue}.
   *
   * @return The result of casting instance to {@code ComplexValue}.
   */
  public static c5_2 asComplexValue(Object instance) {
    // Null and any non-ComplexValue object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof c5_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexValue");
    }
    return (c5_2)instance;
  }

}
