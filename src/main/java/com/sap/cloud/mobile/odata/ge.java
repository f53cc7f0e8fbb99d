package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Defaults to capacity 4. X passes Integer.MIN_VALUE instead.
 */
public class ge extends ca_2 implements Iterable<fe> {
  public static final ge X = new ge(Integer.MIN_VALUE);

  public ge() {
    this(4);
  }

  public ge(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public Iterator<fe> iterator() {
    return p0().iterator();
  }

  public final void m0(fe item) {
    Y().a(item);
  }

  /**
   * Adds the item and returns this for chaining.
   */
  public final ge n0(fe item) {
    m0(item);
    return this;
  }

  public final fe o0(int index) {
    // Each element is cast through w2_2.a.
    return w2_2.a(Y().h(index));
  }

  public List<fe> p0() {
    return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
  }
}
