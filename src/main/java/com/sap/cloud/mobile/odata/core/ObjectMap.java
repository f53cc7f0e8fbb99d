/*
 * Wraps a HashMap with Object keys; it stays mutable until makeImmutable freezes it, and it never
 * unfreezes. EMPTY is a shared frozen instance. The key and value lists, the iterator and toString
 * all follow HashMap iteration order, which is unspecified.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.HashMap;

public class ObjectMap extends AbstractEntryMap {
  private HashMap<Object,Object> map;

  private boolean mutable = true;

  public static final ObjectMap EMPTY = createEmpty();

  public ObjectMap(int minCapacity) {
    // Negative capacities are clamped to 0 because HashMap rejects a negative capacity with
    // IllegalArgumentException.
    int n = IntMath.max(0, minCapacity);
    map = new HashMap<Object, Object>(n);
  }

  private static final ObjectMap createEmpty() {
    ObjectMap map = new ObjectMap(0);
    map.makeImmutable();
    return map;
  }

  @Override
  public final void clear() {
    if (!mutable){throw new ImmutableException();}
    map.clear();
  }

  @Override
  public final void addKeysTo(ObjectList output) {
    for (Object key: map.keySet()) {
      output.add(key);
    }
  }

  @Override
  public final void addValuesTo(ObjectList output) {
    for (Object val: map.values()) {
      output.add(val);
    }
  }

  @Override
  public final boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public final boolean isMutable() {
    return mutable;
  }

  @Override
  public final int size() {
    return map.size();
  }

  /**
   * The iterator reads the live map, so changing the map while advancing can make it throw
   * ConcurrentModificationException.
   */
  public final ObjectMapIterator iterator() {
    return new ObjectMapIterator(map);
  }

  public final void makeImmutable() {
    if (mutable) {
      mutable = false;
    }
  }

  @Override
  public final String toString() {
    CharBufferBase buffer = new CharBufferBase();
    buffer.append('{');
    ObjectMapIterator iterator = iterator();
    Object key;
    Object value;
    boolean first = true;
    while (iterator.advance()) {
      key = iterator.getKey();
      value = iterator.getValue();
      if (first) {
        first = false;
      }
      else {buffer.append(',');
      }buffer.appendString(ObjectValues.toDisplayString(key));
      buffer.append(':');
      buffer.appendString(ObjectValues.toDisplayString(value));
    }
    buffer.append('}');
    return buffer.toString();
  }
}
