package app.odata;

import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class EntityValueListCasts {

  /**
   * Casts {@code instance} to {@code EntityValueList}.
   *
   * @return The result of casting instance to {@code EntityValueList}.
   */
  public static EntityValueList asEntityValueList(Object instance) {
    // Null and any non-EntityValueList object throw CastException. Otherwise the same reference is
    // returned.
    if (!(instance instanceof EntityValueList)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.EntityValueList");
    }
    return (EntityValueList)instance;
  }

}
