/*
 * Substitutes a newly constructed ItemList2 for null; a non-null list is returned unchanged.
 */
package com.sap.cloud.mobile.odata;

abstract class NullSafe
{
  public static ItemList2 orNew(final ItemList2 value)
  {
    return value != null ? value : new ItemList2();
  }
}
