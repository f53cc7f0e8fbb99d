/*
 * Cursor over a map's entries. Each advance() that returns true loads the next key and value into
 * fields, which getKey and getValue then read, so advance must be called before either getter.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.Iterator;
import java.util.Map;

public class ObjectMapIterator {
  private final Iterator<Map.Entry<Object, Object>> iterator;
  
  private Object key;

  private Object value;

  ObjectMapIterator(Map<Object, Object> map) {
    iterator = map.entrySet().iterator();
  }

  public final Object getKey() {
    return ObjectValues.requireNonNull(key);
  }

  public final Object getValue() {
    return value;
  }

  /**
   * When the entries run out it returns false and leaves the last key and value in place.
   */
  public final boolean advance() {
    final Iterator<Map.Entry<Object, Object>> it = iterator;
    if (it.hasNext()) {
      Map.Entry<Object, Object> entry = it.next();
      key = entry.getKey();
      value = entry.getValue();
      return true;
    }
    else{
      return false;
    }
  }
}
