/*
 * Maps names to DataValue values in a StringKeyMap. Lookups cast each stored object back through
 * s_2.a. Y walks the map with a cursor and copies each name and value into an a_2 entry,
 * collecting the entries in a b_2 list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Maps names to DataValue values. Integer.MIN_VALUE keeps the shared StringKeyMap.c store; other capacities get
 * their own.
 */
public class DataValueMap extends MapBase {
  /**
   * Shared instance that keeps StringKeyMap.c as its store.
   */
  public static final DataValueMap X = new DataValueMap(Integer.MIN_VALUE);
  private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

  /**
   * Default capacity 16.
   */
  public DataValueMap() {
    this(16);
  }

  public DataValueMap(int initialCapacity) {
    if (initialCapacity != Integer.MIN_VALUE) {
      s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
    }
  }

  /**
   * Fills a new entry with the value, then the key; the key defaults to "" until c runs.
   */
  private static a_2 W(DataValue value, String key) {
    a_2 entry = new a_2();
    entry.d(value);
    entry.c(key);
    return entry;
  }

  @Override
  public com.sap.cloud.mobile.odata.core.EntryMap U() {
    return s;
  }

  public b_2 Y() {
    // The list is sized by s.g(). While the cursor's c() reports another entry, a() gives the key
    // and b() the value.
    b_2 list = new b_2(s.g());
    com.sap.cloud.mobile.odata.core.MapEntryCursor iterator = s.o();
    while (iterator.c()) {
      String key = iterator.a();
      Object value = iterator.b();
      DataValue dataValue = s_2.a(value);
      a_2 entry = W(dataValue, key);
      list.m0(entry);
    }
    return list;
  }

  public DataValue b0(String name) {
    Object item = s.l(name);
    // The null check keeps an absent name from reaching s_2.a; a missing name returns null.
    if (item != null) {
      return s_2.a(item);
    }
    return null;
  }

  public DataValue d0(String name) {
    // Unlike b0, whatever k returns goes straight to s_2.a, with no null check.
    Object item = s.k(name);
    return s_2.a(item);
  }

  public boolean e0(String name) {
    return s.n(name);
  }

  public StringList f0() {
    // Collects the names into a StringList sized by size(), through s.b on its store.
    StringList result = new StringList(size());
    s.b(result.Y());
    return result;
  }

  public boolean g0(String name) {
    return s.q(name);
  }

  public void h0(String name, DataValue value) {
    s.r(name, value);
  }

  /**
   * One name and value pair from Y; the name starts as "" and the value as null.
   */
  public static class a_2 {
    private String a = "";
    private DataValue b;

    public final String a() {
      return a;
    }

    public final DataValue b() {
      return b;
    }

    public final void c(String value) {
      a = value;
    }

    public final void d(DataValue value) {
      b = value;
    }
  }

  /**
   * The list of entries that Y returns. n0 checks each item with DataValueMapEntryCast.a.
   */
  public static class b_2 extends ListBase implements Iterable<a_2> {
    public static final b_2 X = new b_2(Integer.MIN_VALUE);

    public b_2(int initialCapacity) {
      super(initialCapacity);
    }

    @Override
    public Iterator<a_2> iterator() {
      return o0().iterator();
    }

    public final void m0(a_2 entry) {
      Y().a(entry);
    }

    public final a_2 n0(int index) {
      // Each entry is cast through DataValueMapEntryCast.a.
      return DataValueMapEntryCast.a(Y().h(index));
    }

    public List<a_2> o0() {
      return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
    }
  }
}
