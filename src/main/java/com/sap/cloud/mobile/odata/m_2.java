package com.sap.cloud.mobile.odata;

public class m_2 extends va_2 {
  /**
   * Instance backed by the shared empty map.
   */
  public static final m_2 X = new m_2(Integer.MIN_VALUE);

  public m_2() {
    this(16);
  }

  /**
   * Creates a new map with an initial capacity; Integer.MIN_VALUE keeps the shared empty map.
   */
  public m_2(int capacity) {
    // Integer.MIN_VALUE skips allocation, so X keeps the shared f3_2.c as its map.
    if (capacity != Integer.MIN_VALUE) {
      s = new com.sap.cloud.mobile.odata.core.f3_2(capacity);
    }
  }

  /**
   * Lookup by key, returning null if not found.
   */
  public l_2 W(String key) {
    Object value = this.s.l(key);
    // A missing key gives null; anything found passes through c0_2.a.
    return (value != null) ? c0_2.a(value) : null;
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
  private com.sap.cloud.mobile.odata.core.f3_2 s = com.sap.cloud.mobile.odata.core.f3_2.c;

  @Override
  public com.sap.cloud.mobile.odata.core.d3_2 U() {
    return this.s;
  }
}
