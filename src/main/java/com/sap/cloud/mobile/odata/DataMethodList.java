package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class DataMethodList extends ListBase implements Iterable<DataMethod> {

  /**
   * Marker instance built with Integer.MIN_VALUE as its capacity rather than a real size.
   */
  public static final DataMethodList SENTINEL = new DataMethodList(Integer.MIN_VALUE);

  public DataMethodList() {
    this(4);
  }

  public DataMethodList(int capacity) {
    super(capacity);
  }

  @Override
  public com.sap.cloud.mobile.odata.core.Comparer U() {
    // Items are ordered by comparing their j() results through EntryComparator.
    return EntryComparator.INSTANCE;
  }

  @Override
  public Iterator<DataMethod> iterator() {
    return asList().iterator();
  }

  public final void add(final DataMethod item) {
    Y().a(item);
  }

  public final DataMethodList copy() {
    // Both copy() and skip() go through range(), so each call always produces a new list with its
    // own store.
    return skip(0);
  }

  public final DataMethod first() {
    return DataMethodCast.a(Y().g());
  }

  public final DataMethod p0(final int index) {
    return DataMethodCast.a(Y().h(index));
  }

  public final DataMethodList skip(final int start) {
    return range(start, Integer.MAX_VALUE);
  }

  /**
   * Extracts a range of a value list.
   *
   *@param start starting position in the list
   *@param end end position in the list
   *@return new list which contains the elements in the range
   */
  public final DataMethodList range(final int start, final int end) {
    final com.sap.cloud.mobile.odata.core.UntypedList store = Y();
    // Start and end pass through the store's C and f before use, and the new list is sized to
    // exactly toIndex - fromIndex.
    final int fromIndex = store.C(start);
    final int toIndex = store.f(end);

    final DataMethodList result = new DataMethodList(toIndex - fromIndex);
    result.Y().c(store, fromIndex, toIndex);
    return result;
  }

  public DataMethodList copyFrozen() {
    final DataMethodList result = copy();
    // j0() is applied to the copy only, never to this list.
    result.j0();
    return result;
  }

  public List<DataMethod> asList() {
    // A new p0_2 view over this list is built on every call; iterator() relies on it.
    return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
  }

  static class EntryComparator extends com.sap.cloud.mobile.odata.core.Comparer {

    public static final EntryComparator INSTANCE = new EntryComparator();

    @Override
    public int a(Object t, Object t1) {
      final DataMethod item0 = DataMethodCast.a(t);
      final DataMethod item1 = DataMethodCast.a(t1);
      // Both arguments must be accepted by DataMethodCast.a; the items are then compared by their names
      // (o()) through p2_2.e.
      return com.sap.cloud.mobile.odata.core.p2_2.e(item0.o(), item1.o());
    }
  }
}
