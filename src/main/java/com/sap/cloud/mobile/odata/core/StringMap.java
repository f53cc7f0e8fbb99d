/*
 * String-keyed map backed by a HashMap that makeImmutable freezes for good, after which put,
 * remove and clear throw ImmutableException. Lookups given an Object key first convert it to a
 * String with ErrorMessages.toText, while keys copied out are passed through
 * StringFunctions.decodeObject. toString sorts the copied keys, so its output does not depend on
 * hash order.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.HashMap;

public class StringMap extends EntryMap {
  private HashMap<String, Object> map;

  private boolean mutable = true;

  public static final StringMap EMPTY = createEmpty();

  public StringMap(int minCapacity) {
    int n = IntMath.max(0, minCapacity);
    map = new HashMap<String, Object>(n);
  }

  private static final StringMap createEmpty() {
    StringMap map = new StringMap(0);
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
    for (String key: map.keySet()) {
      output.add(StringFunctions.decodeObject(key));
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

  public final Object get(Object key) {
    return getOrNull(ErrorMessages.toText(key));
  }

  public final Object getRequired(String key) {
    // A key mapped to null is treated the same as a missing key and throws MissingEntryException.
    Object value = getOrNull(key);
    if (value == null){throw MissingEntryException.of(CharBufferBase.concat("Missing required entry for key: ", key));}
    return value;
  }

  public final Object getOrNull(String key) {
    return map.get(key);
  }

  public final boolean containsKey(Object key) {
    return containsKey(ErrorMessages.toText(key));
  }

  public final boolean containsKey(String key) {
    return map.containsKey(key);
  }

  public final MapEntryIterator iterator() {
    return new MapEntryIterator(map);
  }

  public final void makeImmutable() {
    if (mutable) {
      mutable = false;
    }
  }

  public final boolean remove(String key) {
    if (!mutable){throw new ImmutableException();}
    // Presence is checked before removing, so the result tells whether an entry existed; the
    // Object cast routes the call through the toText overload. Removing an absent key just returns
    // false.
    boolean exists = containsKey((Object) key);
    map.remove(key);
    return exists;
  }

  public final void put(String key, Object value) {
    if (!mutable){throw new ImmutableException();}
    map.put(key, value);
  }

  @Override
  public final String toString() {
    CharBufferBase buffer = new CharBufferBase();
    buffer.append('{');
    ObjectList keys = this.copyKeys();
    // Sorting with AscendingComparator makes the text independent of hash order, unlike
    // ObjectMap.toString.
    keys.sort(AscendingComparator.DEFAULT);
    Object key;
    Object value;
    boolean first = true;
    for (int i = 0, $size = keys.size(); i < $size; i++) {
      key = ObjectValues.requireNonNull(keys.get(i));
      // Each decoded key is looked up again through get(Object), which converts it back with
      // ErrorMessages.toText.
      value = get(key);
      if (first){first = false;}
      else{buffer.append(',');}
      buffer.appendString(ObjectValues.toDisplayString(key));
      buffer.append(':');
      buffer.appendString(ObjectValues.toDisplayString(value));
    }
    buffer.append('}');
    return buffer.toString();
  }
}
