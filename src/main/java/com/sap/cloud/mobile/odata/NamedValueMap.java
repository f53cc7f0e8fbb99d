package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * NamedValueMap is an collection of named ComplexType2 instances. The keys for this class represent names.
 */
public class NamedValueMap extends CollectionValue
{
  private StringMap _map;

  private static final int DEFAULT_CAPACITY = 16;
  /**
   * Integer.MIN_VALUE is a sentinel: EMPTY shares StringMap.EMPTY instead of allocating a map.
   */
  public static final NamedValueMap EMPTY = new NamedValueMap(Integer.MIN_VALUE);

  /**
   * Create a new NamedValueMap
   */
  public NamedValueMap()
  {
    this(DEFAULT_CAPACITY);
  }

  /**
   * Create a new NamedValueMap that will contain initialCapacity entries
   *
   * @param initialCapacity Size of the NamedValueMap
   */
  public NamedValueMap(int initialCapacity)
  {
    _map = StringMap.EMPTY;
    if (initialCapacity != Integer.MIN_VALUE)
    {
    _map = new StringMap(initialCapacity);
  }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
  {
    return _map;
  }

  /**
   * Get value by string key
   *
   * @param key Key
   * @return ComplexType2
   */
  public ComplexType2 get(String key)
  {
    // A missing key and a null value both give null; only non-null values go through
    // ComplexTypeCaster.
    Object o = _map.getOrNull(key);
    if (o != null)
    {
  return ComplexTypeCaster.cast(o);
}

    return null;
  }

  /**
   * Check whether such key exists in the map
   *
   * @param key Key
   * @return false/true
   */
  public boolean containsName(String key)
  {
    return _map.containsKey(key);
  }

  /**
   * Add value
   *
   * @param key  Key
   * @param value ComplexType2
   */
  public void put(String key, ComplexType2 value)
  {
    _map.put(key, value);
  }

  /**
   * Return a list of all entry values
   *
   * @return List of all entry values
   */
  public EntryList getValues()
  {
    // Returns the snapshot in the map's own iteration order.
    return snapshot();
  }

  /**
   * Take a list of a snapshot of all entries of the map
   *
   * @return List of all entries in the map
   */
  public EntryList snapshot()
  {
    // Builds a new list sized to the current count, so later puts do not change it. The values
    // themselves are shared with the map.
    EntryList list = new EntryList(size());
    _map.addValuesTo(list.getStore());
    return list;
  }
}
