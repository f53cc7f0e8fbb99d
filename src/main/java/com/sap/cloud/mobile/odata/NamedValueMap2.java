package com.sap.cloud.mobile.odata;

public class NamedValueMap2 extends MapBase {

  public static final NamedValueMap2 SENTINEL = new NamedValueMap2(Integer.MIN_VALUE);

  private com.sap.cloud.mobile.odata.core.StringKeyMap map;

  public NamedValueMap2() {
    this(16);
  }

  public NamedValueMap2(int capacity) {
    // Integer.MIN_VALUE selects the shared StringKeyMap.c map instead of a new one; SENTINEL depends on
    // this.
    this.map = com.sap.cloud.mobile.odata.core.StringKeyMap.c;
    if (capacity != Integer.MIN_VALUE) {
      this.map = new com.sap.cloud.mobile.odata.core.StringKeyMap(capacity);
    }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.EntryMap U() {
    return map;
  }

  public SimpleType get(final String key) {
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

  public void put(final String key, final SimpleType value) {
    this.map.r(key, value);
  }

  public SimpleTypeList copyOf() {
    // The result is sized to this map, and its entries are copied through StringKeyMap.c.
    final SimpleTypeList result = new SimpleTypeList(this.size());
    this.map.c(result.Y());
    return result;
  }
}
