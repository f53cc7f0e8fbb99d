package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * X passes Integer.MIN_VALUE, the value gc and DataValueMap treat as keeping their shared store.
 */
public class DataValueListView extends ListBase implements Iterable<DataValue> {
  public static final DataValueListView X = new DataValueListView(Integer.MIN_VALUE);

  public DataValueListView(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<DataValue> iterator() {
    // Each call wraps this list in a new p0_2.
    return n0().iterator();
  }

  public final DataValue m0(int index) {
    return s_2.a(Y().h(index));
  }

  public List<DataValue> n0() {
    return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
  }
}
