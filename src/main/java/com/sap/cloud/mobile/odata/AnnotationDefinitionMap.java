package com.sap.cloud.mobile.odata;

public class AnnotationDefinitionMap extends MapBase {
  /**
   * Instance backed by the shared empty map.
   */
  public static final AnnotationDefinitionMap X = new AnnotationDefinitionMap(Integer.MIN_VALUE);

  public AnnotationDefinitionMap() {
    this(16);
  }

  /**
   * Creates a new map with an initial capacity; Integer.MIN_VALUE keeps the shared empty map.
   */
  public AnnotationDefinitionMap(int capacity) {
    // Integer.MIN_VALUE skips allocation, so X keeps the shared StringKeyMap.c as its map.
    if (capacity != Integer.MIN_VALUE) {
      s = new com.sap.cloud.mobile.odata.core.StringKeyMap(capacity);
    }
  }

  /**
   * Lookup by key, returning null if not found.
   */
  public l_2 W(String key) {
    Object value = this.s.l(key);
    // A missing key gives null; anything found passes through AnnotationTermCaster.a.
    return (value != null) ? AnnotationTermCaster.a(value) : null;
  }

  /**
   * Stores a value under a key.
   */
  public void Y(String key, l_2 value) {
    this.s.r(key, value);
  }

  /**
   * The initializer runs before the constructor body, which may replace it.
   */
  private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

  @Override
  public com.sap.cloud.mobile.odata.core.EntryMap U() {
    return this.s;
  }
}
