package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

import java.math.BigDecimal;

public class o6_2 extends e6_2 {

  /**
   * Built from c0_2.d(0) at class load.
   */
  public static final o6_2 ZERO = o6_2.d0(com.sap.cloud.mobile.odata.core.c0_2.d(0));

  private BigDecimal value;

  private o6_2() {
    value = new BigDecimal("0");
  }

  private static o6_2 create(BigDecimal aValue) {
    o6_2 target = new o6_2();
    target.value = aValue;
    return target;
  }

  public static int compareValues(o6_2 a, o6_2 b) {
    final BigDecimal x = a.getValue();
    final BigDecimal y = b.getValue();
    // The result is always 0, -1 or 1: 0 when e0_2.d holds, -1 when e0_2.h holds, otherwise 1.
    return com.sap.cloud.mobile.odata.core.e0_2.d(x, y) ? 0
        : (com.sap.cloud.mobile.odata.core.e0_2.h(x, y) ? -1 : 1);
  }

  public static boolean nullSafeEquals(o6_2 a, o6_2 b) {
    if (a == null || b == null) {
      // Two nulls are equal; exactly one null is unequal.
      return ((a == null) == (b == null));
    }

    return com.sap.cloud.mobile.odata.core.e0_2.d(a.getValue(), b.getValue());
  }

  /**
   * Creates a new wrapper around a built-in decimal value.
   *
   * @param value the value to wrap.
   */
  public static o6_2 d0(BigDecimal value) {
    // The reference is wrapped as given; null is not rejected here, unlike e0.
    return o6_2.create(value);
  }

  /**
   * Wraps a built-in decimal value in a new wrapper. Returns <tt>null</tt> if the value is <tt>null</tt>.
   *
   * @param value the value to wrap.
   */
  public static o6_2 e0(BigDecimal value) {
    if (value == null) {
      return null;
    } else {
      // A non-null input passes through n1_2.a before wrapping, which d0 does not do.
      return o6_2.create(com.sap.cloud.mobile.odata.core.n1_2.a(value));
    }
  }

  public static BigDecimal f0(final Object target) {
    return target == null ? null : g0(target);
  }

  public static BigDecimal g0(final Object target) {
    if (target instanceof o6_2) {
      return ((o6_2)target).getValue();
    } else {
      throw CastException.e(target, "decimal");
    }
  }

  @Override
  public int T() {
    return 10;
  }

  public final BigDecimal getValue() {
    return this.value;
  }

  @Override
  public a6_2 c() {
    return q3_2.g;
  }

  @Override
  public boolean equals(final Object target) {
    // instanceof is checked first, so g0 cannot throw from here.
    return ((target instanceof o6_2)
        && com.sap.cloud.mobile.odata.core.e0_2.d(g0(target), getValue()));
  }

  @Override
  public int hashCode() {
    // The hash is derived from the text that toString() returns.
    return com.sap.cloud.mobile.odata.core.d2_2.a(toString());
  }

  @Override
  public String toString() {
    return com.sap.cloud.mobile.odata.core.h2_2.c(getValue());
  }
}
