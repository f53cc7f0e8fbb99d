package app.odata;

import com.sap.cloud.mobile.odata.f6_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataValueListCasts {

  /**
   * Casts {@code instance} to {@code DataValueList}.
   *
   * @return The result of casting instance to {@code DataValueList}.
   */
  public static f6_2 asDataValueList(Object instance) {
    // Null and any non-DataValueList object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof f6_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.DataValueList");
    }
    return (f6_2)instance;
  }

}
