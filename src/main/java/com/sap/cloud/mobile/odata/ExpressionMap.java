package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * ExpressionMap is a map from String to QueryOperator.
 */
public class ExpressionMap extends CollectionValue
{
  private StringMap _map;

  private static final int DEFAULT_CAPACITY = 16;
  /**
   * Integer.MIN_VALUE is a sentinel capacity: EMPTY shares StringMap.EMPTY instead of allocating a
   * map of its own.
   */
  public static final ExpressionMap EMPTY = new ExpressionMap(Integer.MIN_VALUE);

  /**
   * Create a new ExpressionMap
   */
  public ExpressionMap()
  {
    this(DEFAULT_CAPACITY);
  }

  /**
   * Create a new ExpressionMap that will contain initialCapacity entries
   *
   * @param initialCapacity Size of the ExpressionMap
   */
  public ExpressionMap(int initialCapacity)
  {
    _map = StringMap.EMPTY;
    // Any capacity except the sentinel gets a new StringMap.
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
   * Get the expression, object is cast to QueryOperator
   *
   * @param key Key
   * @return expression
   */
  public QueryOperator getExpression(String key)
  {
    // A missing key and a key mapped to null both give null; only non-null values go through
    // QueryOperatorCast.
    Object o = _map.getOrNull(key);
    if (o != null)
    {
  return QueryOperatorCast.toQueryOperator(o);
}

    return null;
  }

  /**
   * Add expression
   *
   * @param key  Key
   * @param value QueryOperator
   */
  public void putExpression(String key, QueryOperator value)
  {
    _map.put(key, value);
  }
}
