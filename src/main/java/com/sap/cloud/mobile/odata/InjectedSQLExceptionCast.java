/*
 * Checked cast to InjectedSQLException that throws CastException when given null or an object of
 * any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class InjectedSQLExceptionCast
{
  public static InjectedSQLException asInjectedSQLException(Object obj)
  {
    if (!(obj instanceof InjectedSQLException))
    {
      throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.InjectedSQLException");
    }
    return (InjectedSQLException) obj;
  }
}
