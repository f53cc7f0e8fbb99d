/*
 * Typed list of CustomPath items over the store that Y returns, built like ChangedLinkList: m0
 * appends, n0 reads by index through p0_2.a, and iteration walks a DataListView of this list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class CustomPathList extends ListBase implements Iterable<CustomPath> {
  public static final CustomPathList X = new CustomPathList(Integer.MIN_VALUE);

  public CustomPathList() {
    this(4);
  }

  public CustomPathList(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<CustomPath> iterator() {
    return o0().iterator();
  }

  public final void m0(CustomPath item) {
    Y().a(item);
  }

  public final CustomPath n0(int index) {
    return p0_2.a(Y().h(index));
  }

  public List<CustomPath> o0() {
    return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
  }
}
