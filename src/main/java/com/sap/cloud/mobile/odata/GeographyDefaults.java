/*
 * Returns ItemList6.EMPTY in place of null, otherwise the argument.
 */
package com.sap.cloud.mobile.odata;

abstract class GeographyDefaults
{
  public static ItemList6 orDefaultGeography(ItemList6 value)
  {
    return value == null ? ItemList6.EMPTY : value;
  }
}
