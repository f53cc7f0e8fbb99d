/*
 * Name-keyed map whose values are read back through ColumnPathsCaster, and getTyped returns null
 * for a missing name. Passing Integer.MIN_VALUE as the capacity, as the EMPTY constant does, keeps
 * the shared core.StringMap.EMPTY instead of allocating a map.
 */
package com.sap.cloud.mobile.odata;

class TypedMap extends CollectionValue
{
  public static final TypedMap EMPTY = new TypedMap(Integer.MIN_VALUE);

  private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;

  public TypedMap(int initialCapacity)
  {
    if (initialCapacity != Integer.MIN_VALUE)
      map = new com.sap.cloud.mobile.odata.core.StringMap(initialCapacity);
  }

  @Override
  public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
  {
    return map;
  }

  public ElementList2 getTyped(String name)
  {
    Object value = map.getOrNull(name);
    return value != null ? ColumnPathsCaster.cast(value) : null;
  }
}
