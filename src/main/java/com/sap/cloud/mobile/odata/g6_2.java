package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * X passes Integer.MIN_VALUE, the value gc and h6_2 treat as keeping their shared store.
 */
public class g6_2 extends ca_2 implements Iterable<e6_2> {
  public static final g6_2 X = new g6_2(Integer.MIN_VALUE);

  public g6_2(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<e6_2> iterator() {
    // Each call wraps this list in a new p0_2.
    return n0().iterator();
  }

  public final e6_2 m0(int index) {
    return s_2.a(Y().h(index));
  }

  public List<e6_2> n0() {
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }
}
