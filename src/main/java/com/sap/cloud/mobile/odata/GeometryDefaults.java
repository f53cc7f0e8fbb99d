/*
 * Returns ItemList2.NULL_INSTANCE in place of null, otherwise the argument.
 */
package com.sap.cloud.mobile.odata;

abstract class GeometryDefaults
{
  public static ItemList2 orDefaultGeometry(ItemList2 value)
  {
    return value == null ? ItemList2.NULL_INSTANCE : value;
  }
}
