/*
 * Ordered list of expand items in ListBase storage: added by m0 or the chaining n0, read by o0,
 * and iterated through a DataListView over this list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class ExpandItemList extends ListBase implements Iterable<ExpandItem> {
  /**
   * Integer.MIN_VALUE marks the shared empty instance.
   */
  public static final ExpandItemList X = new ExpandItemList(Integer.MIN_VALUE);

  public ExpandItemList() {
    this(4);
  }

  public ExpandItemList(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<ExpandItem> iterator() {
    return p0().iterator();
  }

  public final void m0(ExpandItem item) {
    Y().a(item);
  }

  /**
   * Returns this so adds can be chained.
   */
  public final ExpandItemList n0(ExpandItem item) {
    m0(item);
    return this;
  }

  public final ExpandItem o0(int index) {
    // Each element is cast through ExpandItemCast.a.
    return ExpandItemCast.a(Y().h(index));
  }

  public List<ExpandItem> p0() {
    return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
  }
}
