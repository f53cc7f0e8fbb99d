/*
 * List of select items kept in the ListBase store from Y(); m0 adds, n0 adds and returns the list
 * for chaining, o0 reads by index, and iteration goes through a DataListView over the list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class SelectItemList extends ListBase implements Iterable<SelectItem> {
  public static final SelectItemList X = new SelectItemList(Integer.MIN_VALUE);

  public SelectItemList() {
    this(4);
  }

  public SelectItemList(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<SelectItem> iterator() {
    return p0().iterator();
  }

  public final void m0(SelectItem item) {
    Y().a(item);
  }

  public final SelectItemList n0(SelectItem item) {
    m0(item);
    return this;
  }

  public final SelectItem o0(int index) {
    return w2_2.a(Y().h(index));
  }

  public List<SelectItem> p0() {
    return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
  }
}
