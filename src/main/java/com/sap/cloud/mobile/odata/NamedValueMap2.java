package com.sap.cloud.mobile.odata;

public class NamedValueMap2 extends va_2 {

  public static final NamedValueMap2 SENTINEL = new NamedValueMap2(Integer.MIN_VALUE);

  private com.sap.cloud.mobile.odata.core.f3_2 map;

  public NamedValueMap2() {
    this(16);
  }

  public NamedValueMap2(int capacity) {
    // Integer.MIN_VALUE selects the shared f3_2.c map instead of a new one; SENTINEL depends on
    // this.
    this.map = com.sap.cloud.mobile.odata.core.f3_2.c;
    if (capacity != Integer.MIN_VALUE) {
      this.map = new com.sap.cloud.mobile.odata.core.f3_2(capacity);
    }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.d3_2 U() {
    return map;
  }

  public me get(final String key) {
    final Object target = this.map.l(key);
    // A null lookup returns null without calling SimpleTypeCast.cast; use containsKey to test for presence.
    if (target != null) {
      return SimpleTypeCast.cast(target);
    } else {
      return null;
    }
  }

  public boolean containsKey(final String key) {
    return this.map.n(key);
  }

  public void put(final String key, final me value) {
    this.map.r(key, value);
  }

  public ne copyOf() {
    // The result is sized to this map, and its entries are copied through f3_2.c.
    final ne result = new ne(this.size());
    this.map.c(result.Y());
    return result;
  }
}
