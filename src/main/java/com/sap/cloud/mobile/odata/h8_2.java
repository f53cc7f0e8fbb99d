package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Defaults to capacity 4. X passes Integer.MIN_VALUE instead.
 */
public class h8_2 extends ca_2 implements Iterable<g8_2> {
  public static final h8_2 X = new h8_2(Integer.MIN_VALUE);

  public h8_2() {
    this(4);
  }

  public h8_2(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<g8_2> iterator() {
    return p0().iterator();
  }

  public final void m0(g8_2 item) {
    Y().a(item);
  }

  /**
   * Adds the item and returns this for chaining.
   */
  public final h8_2 n0(g8_2 item) {
    m0(item);
    return this;
  }

  public final g8_2 o0(int index) {
    // Each element is cast through n1_2.a.
    return n1_2.a(Y().h(index));
  }

  public List<g8_2> p0() {
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }
}
