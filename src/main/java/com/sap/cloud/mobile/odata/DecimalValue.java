package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

import java.math.BigDecimal;

public class DecimalValue extends e6_2 {

  /**
   * Built from c0_2.d(0) at class load.
   */
  public static final DecimalValue ZERO = DecimalValue.valueOf(com.sap.cloud.mobile.odata.core.c0_2.d(0));

  private BigDecimal value;

  private DecimalValue() {
    value = new BigDecimal("0");
  }

  private static DecimalValue create(BigDecimal aValue) {
    DecimalValue target = new DecimalValue();
    target.value = aValue;
    return target;
  }

  public static int compareValues(DecimalValue a, DecimalValue b) {
    final BigDecimal x = a.getValue();
    final BigDecimal y = b.getValue();
    // The result is always 0, -1 or 1: 0 when e0_2.d holds, -1 when e0_2.h holds, otherwise 1.
    return com.sap.cloud.mobile.odata.core.e0_2.d(x, y) ? 0
        : (com.sap.cloud.mobile.odata.core.e0_2.h(x, y) ? -1 : 1);
  }

  public static boolean nullSafeEquals(DecimalValue a, DecimalValue b) {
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
  public static DecimalValue valueOf(BigDecimal value) {
    // The reference is wrapped as given; null is not rejected here, unlike valueOfNullable.
    return DecimalValue.create(value);
  }

  /**
   * Wraps a built-in decimal value in a new wrapper. Returns <tt>null</tt> if the value is <tt>null</tt>.
   *
   * @param value the value to wrap.
   */
  public static DecimalValue valueOfNullable(BigDecimal value) {
    if (value == null) {
      return null;
    } else {
      // A non-null input passes through n1_2.a before wrapping, which valueOf does not do.
      return DecimalValue.create(com.sap.cloud.mobile.odata.core.n1_2.a(value));
    }
  }

  public static BigDecimal unwrap(final Object target) {
    if (target instanceof DecimalValue) {
      return ((DecimalValue)target).getValue();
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
    // instanceof is checked first, so unwrap cannot throw from here.
    return ((target instanceof DecimalValue)
        && com.sap.cloud.mobile.odata.core.e0_2.d(unwrap(target), getValue()));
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
