package app.json;

import com.sap.cloud.mobile.odata.m8_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class FloatCast {

  public static m8_2 cast(Object value) {
    // null fails instanceof too and raises CastException naming FloatValue.
    if (!(value instanceof m8_2)) {
      throw CastException.e(value, "com.sap.cloud.mobile.odata.FloatValue");
    }
    return (m8_2) value;
  }
}
