package app.odata;

import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueListCasts {

  /**
   * Casts {@code instance} to {@code EntityValueList}.
   *
   * @return The result of casting instance to {@code EntityValueList}.
   */
  public static w7_2 asEntityValueList(Object instance) {
    // Null and any non-EntityValueList object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof w7_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityValueList");
    }
    return (w7_2)instance;
  }

}
