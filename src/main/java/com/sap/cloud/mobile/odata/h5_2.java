package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Defaults to capacity 4. X passes Integer.MIN_VALUE instead.
 */
public class h5_2 extends ca_2 implements Iterable<g5_2> {
  public static final h5_2 X = new h5_2(Integer.MIN_VALUE);

  public h5_2() {
    this(4);
  }

  public h5_2(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<g5_2> iterator() {
    return o0().iterator();
  }

  public final void m0(g5_2 item) {
    Y().a(item);
  }

  public final g5_2 n0(int index) {
    // Casts through this package's p0_2, not the core.p0_2 used by o0().
    return p0_2.a(Y().h(index));
  }

  public List<g5_2> o0() {
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }
}
