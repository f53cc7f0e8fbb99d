package app.odata;

import com.sap.cloud.mobile.odata.d5_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueListCasts {

  /**
   * Casts {@code instance} to {@code ComplexValueList}.
   *
   * @return The result of casting instance to {@code ComplexValueList}.
   */
  public static d5_2 asComplexValueList(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof d5_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexValueList");
    }
    return (d5_2)instance;
  }

}
