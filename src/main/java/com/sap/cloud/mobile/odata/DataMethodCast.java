package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataMethodCast {
  public static FunctionDefinition cast(Object object) {
    // Null fails the instanceof test, so null throws too, unlike DataContextCast.
    if (!(object instanceof FunctionDefinition)) {
      throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.DataMethod");
    }
    return (FunctionDefinition) object;
  }
}
