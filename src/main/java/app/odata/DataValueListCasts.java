package app.odata;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataValueListCasts {

  /**
   * Casts {@code instance} to {@code DataValueList}.
   *
   * @return The result of casting instance to {@code DataValueList}.
   */
  public static DataValueList asDataValueList(Object instance) {
    // Null and any non-DataValueList object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof DataValueList)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.DataValueList");
    }
    return (DataValueList)instance;
  }

}
