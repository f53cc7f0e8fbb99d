package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class o5_2 extends ca_2 implements Iterable<m5_2> {

  /**
   * Marker instance built with Integer.MIN_VALUE as its capacity rather than a real size.
   */
  public static final o5_2 SENTINEL = new o5_2(Integer.MIN_VALUE);

  public o5_2() {
    this(4);
  }

  public o5_2(int capacity) {
    super(capacity);
  }

  @Override
  public com.sap.cloud.mobile.odata.core.w_2 U() {
    // Items are ordered by comparing their j() results through EntryComparator.
    return EntryComparator.INSTANCE;
  }

  @Override
  public Iterator<m5_2> iterator() {
    return asList().iterator();
  }

  public final void add(final m5_2 item) {
    Y().a(item);
  }

  public final o5_2 copy() {
    // Both copy() and skip() go through range(), so each call always produces a new list with its
    // own store.
    return skip(0);
  }

  public final m5_2 first() {
    return r0_2.a(Y().g());
  }

  public final m5_2 p0(final int index) {
    return r0_2.a(Y().h(index));
  }

  public final o5_2 skip(final int start) {
    return range(start, Integer.MAX_VALUE);
  }

  /**
   * Extracts a range of a value list.
   *
   *@param start starting position in the list
   *@param end end position in the list
   *@return new list which contains the elements in the range
   */
  public final o5_2 range(final int start, final int end) {
    final com.sap.cloud.mobile.odata.core.c3_2 store = Y();
    // Start and end pass through the store's C and f before use, and the new list is sized to
    // exactly toIndex - fromIndex.
    final int fromIndex = store.C(start);
    final int toIndex = store.f(end);

    final o5_2 result = new o5_2(toIndex - fromIndex);
    result.Y().c(store, fromIndex, toIndex);
    return result;
  }

  public o5_2 copyFrozen() {
    final o5_2 result = copy();
    // j0() is applied to the copy only, never to this list.
    result.j0();
    return result;
  }

  public List<m5_2> asList() {
    // A new p0_2 view over this list is built on every call; iterator() relies on it.
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }

  static class EntryComparator extends com.sap.cloud.mobile.odata.core.w_2 {

    public static final EntryComparator INSTANCE = new EntryComparator();

    @Override
    public int a(Object t, Object t1) {
      final m5_2 item0 = r0_2.a(t);
      final m5_2 item1 = r0_2.a(t1);
      // Both arguments must be accepted by r0_2.a; the items are then compared by their names
      // (o()) through p2_2.e.
      return com.sap.cloud.mobile.odata.core.p2_2.e(item0.o(), item1.o());
    }
  }
}
