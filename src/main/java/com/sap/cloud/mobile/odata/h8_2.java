package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Defaults to capacity 4. X passes Integer.MIN_VALUE instead.
 */
public class h8_2 extends ca_2 implements Iterable<ExpandItem> {
  public static final h8_2 X = new h8_2(Integer.MIN_VALUE);

  public h8_2() {
    this(4);
  }

  public h8_2(int initialCapacity) {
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
   * Adds the item and returns this for chaining.
   */
  public final h8_2 n0(ExpandItem item) {
    m0(item);
    return this;
  }

  public final ExpandItem o0(int index) {
    // Each element is cast through n1_2.a.
    return n1_2.a(Y().h(index));
  }

  public List<ExpandItem> p0() {
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }
}
