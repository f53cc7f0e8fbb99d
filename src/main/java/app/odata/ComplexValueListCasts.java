package app.odata;

import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class ComplexValueListCasts {

  /**
   * Casts {@code instance} to {@code ComplexValueList}.
   *
   * @return The result of casting instance to {@code ComplexValueList}.
   */
  public static ComplexValueList asComplexValueList(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof ComplexValueList)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.ComplexValueList");
    }
    return (ComplexValueList)instance;
  }

}
