/*
 * Checked downcast to CollectionBase; a non-matching value, including null, raises a CastException
 * rather than a ClassCastException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ListBaseCast
{

  public static CollectionBase cast(final Object value)
  {
    if (!(value instanceof CollectionBase))
      throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.ListBase");
    return (CollectionBase) value;
  }
}
