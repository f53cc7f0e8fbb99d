package app.odata;

import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueCasts {

  /**
   * Casts {@code instance} to {@code ComplexValue}.
   *
   * @return The result of casting instance to {@code ComplexValue}.
   */
  public static ComplexValue asComplexValue(Object instance) {
    // Null and any non-ComplexValue object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof ComplexValue)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexValue");
    }
    return (ComplexValue)instance;
  }

}
