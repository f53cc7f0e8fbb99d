/*
 * String-keyed map of PathAnnotations. Lookups return null for a missing key and otherwise cast
 * the stored value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

public class PathAnnotationsMap extends CollectionValue
{
  public PathAnnotations getPathAnnotations(String key)
  {
    Object v = this.entries.getOrNull(key);
    if (v == null)
    {
      return null;
    }
    return PathAnnotationsCast.cast(v);
  }

  public void putPathAnnotations(String key, PathAnnotations value)
  {
    this.entries.put(key, value);
  }

  @Override
  public AbstractEntryMap getDelegate()
  {
    return this.entries;
  }

  /**
   * Starts as the shared StringMap.EMPTY; only the constructor replaces it.
   */
  private StringMap entries = StringMap.EMPTY;

  public static final PathAnnotationsMap EMPTY = new PathAnnotationsMap(Integer.MIN_VALUE);

  public PathAnnotationsMap(int capacity)
  {
    // The Integer.MIN_VALUE marker keeps the shared empty map, and any other capacity allocates a
    // new one.
    if (capacity != Integer.MIN_VALUE)
    {
      this.entries = new StringMap(capacity);
    }
  }

  public PathAnnotationsMap()
  {
    this(16);
  }
}
