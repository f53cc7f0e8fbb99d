package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

import java.math.BigDecimal;

public class DecimalValue extends DataValue {

  /**
   * Built from BigDecimalConverter.d(0) at class load.
   */
  public static final DecimalValue ZERO = DecimalValue.d0(com.sap.cloud.mobile.odata.core.BigDecimalConverter.d(0));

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
    // The result is always 0, -1 or 1: 0 when BigDecimalArithmetic.d holds, -1 when BigDecimalArithmetic.h holds, otherwise 1.
    return com.sap.cloud.mobile.odata.core.BigDecimalArithmetic.d(x, y) ? 0
        : (com.sap.cloud.mobile.odata.core.BigDecimalArithmetic.h(x, y) ? -1 : 1);
  }

  public static boolean nullSafeEquals(DecimalValue a, DecimalValue b) {
    if (a == null || b == null) {
      // Two nulls are equal; exactly one null is unequal.
      return ((a == null) == (b == null));
    }

    return com.sap.cloud.mobile.odata.core.BigDecimalArithmetic.d(a.getValue(), b.getValue());
  }

  /**
   * Creates a new wrapper around a built-in decimal value.
   *
   * @param value the value to wrap.
   */
  public static DecimalValue d0(BigDecimal value) {
    // The reference is wrapped as given; null is not rejected here, unlike e0.
    return DecimalValue.create(value);
  }

  /**
   * Wraps a built-in decimal value in a new wrapper. Returns <tt>null</tt> if the value is <tt>null</tt>.
   *
   * @param value the value to wrap.
   */
  public static DecimalValue e0(BigDecimal value) {
    if (value == null) {
      return null;
    } else {
      // A non-null input passes through BigDecimalRequire.a before wrapping, which d0 does not do.
      return DecimalValue.create(com.sap.cloud.mobile.odata.core.BigDecimalRequire.a(value));
    }
  }

  public static BigDecimal f0(final Object target) {
    return target == null ? null : g0(target);
  }

  public static BigDecimal g0(final Object target) {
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
    // instanceof is checked first, so g0 cannot throw from here.
    return ((target instanceof DecimalValue)
        && com.sap.cloud.mobile.odata.core.BigDecimalArithmetic.d(g0(target), getValue()));
  }

  @Override
  public int hashCode() {
    // The hash is derived from the text that toString() returns.
    return com.sap.cloud.mobile.odata.core.StringHash.a(toString());
  }

  @Override
  public String toString() {
    return com.sap.cloud.mobile.odata.core.NumberText.c(getValue());
  }
}
