/*
 * Maps property names to properties through a StringKeyMap, which U exposes to MapBase. W stores a
 * property under its own name through d0, Y looks a name up, and b0 tests whether a name is
 * present.
 */
package com.sap.cloud.mobile.odata;

public class gc extends MapBase {
  /**
   * Integer.MIN_VALUE skips creating a store, so X keeps the shared StringKeyMap.c.
   */
  public static final gc X = new gc(Integer.MIN_VALUE);
  private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

  public gc() {
    this(16);
  }

  public gc(int initialCapacity) {
    // The default constructor passes 16 here.
    if (initialCapacity != Integer.MIN_VALUE) {
      s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
    }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.EntryMap U() {
    return s;
  }

  public void W(Property property) {
    String name = property.getName();
    d0(name, property);
  }

  public Property Y(String name) {
    Object item = s.l(name);
    // A missing entry gives null; any other value is cast through j2_2.a.
    if (item != null) {
      return j2_2.a(item);
    }
    return null;
  }

  public boolean b0(String name) {
    return s.n(name);
  }

  public void d0(String name, Property property) {
    s.r(name, property);
  }
}
