package com.sap.cloud.mobile.odata;

/**
 * Represents an ISO year-month-duration value.
 */
public class YearMonthDuration extends DataValue {

  /**
   * Zero years and zero months, so of2 stores sign 0.
   */
  static final YearMonthDuration ZERO = h0(0, 0, 0);

  private byte sign = 0;

  private int years = 0;

  private int months = 0;

  private YearMonthDuration() {
  }

  /**
   * The argument order is months, years, sign, which is the reverse of of2.
   */
  private static YearMonthDuration create(int inputMonths, int inputYears, byte inputSign) {
    final YearMonthDuration target = new YearMonthDuration();
    target.months = inputMonths;
    target.years = inputYears;
    target.sign = inputSign;
    return target;
  }

  /**
   * Compares two durations.
   *
   * @param a one YearMonthDuration
   * @param b another YearMonthDuration
   * @return int
   */
  public static int compareValues(YearMonthDuration a, YearMonthDuration b) {
    return a.compareDuration(b);
  }

  /**
   * Compares two durations for equality; two nulls are equal.
   *
   * @param a one YearMonthDuration
   * @param b another YearMonthDuration
   * @return boolean
   */
  public static boolean nullSafeEquals(YearMonthDuration a, YearMonthDuration b) {
    if (a == null || b == null) {
      return ((a == null) == (b == null));
    }
    return a.compareDuration(b) == 0;
  }

  /**
   * Creates a duration; the sign is cleared when years and months are both zero.
   *
   * @param sign 1 if sign + or -1 if sign -
   * @param years years "Y"
   * @param months months "M"
   * @return YearMonthDuration
   */
  public static YearMonthDuration h0(int sign, int years, int months) {
    // The sign must lie in -1..1, and it is checked before the zero rule below.
    com.sap.cloud.mobile.odata.core.Assert.d(sign >= -1 && sign <= 1,
        "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/YearMonthDuration.xs:64:9");
    // A zero duration always stores sign 0, so "P0M" and "-P0M" compare equal.
    if (years == 0 && months == 0) {
      sign = 0;
    }
    // Years and months must be non-negative; direction is carried only by the sign.
    com.sap.cloud.mobile.odata.core.Assert.d(years >= 0,
        "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/YearMonthDuration.xs:70:9");
    com.sap.cloud.mobile.odata.core.Assert.d(months >= 0,
        "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/YearMonthDuration.xs:71:9");
    // Note that create takes months before years.
    return YearMonthDuration.create(months, years, (byte) sign);
  }

  /**
   * Parses a duration; returns null if the text is invalid.
   *
   * @param value the text to parse
   * @return YearMonthDuration
   */
  public static YearMonthDuration i0(String value) {
    try {
      final ValueTextScanner parser = ValueTextScanner.f("YearMonthDuration", value);
      int sign = 1;
      int years = 0;
      int months = 0;
      // A leading '-' gives sign -1; otherwise the sign is 1.
      if (parser.i('-')) {
        sign = -1;
      }
      parser.c('P');
      // The first number becomes years if 'Y' follows it; then, when h() reports more input, a
      // second number ending in 'M' becomes months.
      int number = parser.l();
      if (parser.i('Y')) {
        years = number;
        if (parser.h()) {
          number = parser.l();
          parser.c('M');
        } else {
          number = 0;
        }
        months = number;
      } else {
        parser.c('M');
        months = number;
      }
      parser.b();
      return h0(sign, years, months);
    } catch (RuntimeException e) {
      com.sap.cloud.mobile.odata.core.q0_2.f(e);
      return null;
    }
  }

  public int compareDuration(YearMonthDuration other) {
    // The sign decides first; the difference can be 2, e.g. sign -1 against sign 1 gives -2, so
    // callers should test the result's sign, not compare it to 1 or -1.
    final int signCompare = sign - other.sign;
    if (signCompare != 0) {
      return signCompare;
    }

    // Normalizing first makes P1Y and P12M equal: 12 months become 1 year and 0 months.
    final YearMonthDuration lhs = normalize();
    final YearMonthDuration rhs = other.normalize();
    int compare = lhs.years - rhs.years;
    if (compare != 0) {
      return compare;
    }

    compare = lhs.months - rhs.months;
    return compare;
  }

  @Override
  public a6_2 c() {
    return q3_2.N;
  }

  /**
   * Getter of months
   *
   * @return int
   */
  public int d0() {
    return this.months;
  }

  /**
   * Getter of sign
   *
   * @return int
   */
  public int e0() {
    return this.sign;
  }

  /**
   * Getter of years
   *
   * @return int
   */
  public int f0() {
    return this.years;
  }

  public YearMonthDuration normalize() {
    // For example, 1 year 14 months becomes 2 years 2 months; the sign is kept.
    final int months = this.months % 12;
    final int years = this.years + (this.months / 12);
    return h0(this.sign, years, months);
  }

  @Override
  public boolean equals(Object target) {
    return (target instanceof YearMonthDuration)
        && (this.compareDuration((YearMonthDuration) target) == 0);
  }

  @Override
  public int hashCode() {
    // The hash is derived from the text that toString() returns for the normalized value.
    return com.sap.cloud.mobile.odata.core.StringHash.a(this.normalize().toString());
  }

  @Override
  public String toString() {
    final com.sap.cloud.mobile.odata.core.CharBuffer buffer = new com.sap.cloud.mobile.odata.core.CharBuffer();
    // Only sign -1 prints a '-'; signs 0 and 1 print nothing.
    if (this.sign == -1) {
      buffer.a('-');
    }
    buffer.a('P');
    if (years != 0) {
      buffer.b(com.sap.cloud.mobile.odata.core.IntFunctions.d(years));
      buffer.a('Y');
    }
    if (months != 0) {
      buffer.b(com.sap.cloud.mobile.odata.core.IntFunctions.d(months));
      buffer.a('M');
    }
    final String result = buffer.toString();
    // When neither part was written, the text is "P" or "-P", and StringEquality.c maps either one to "P0M".
    return (com.sap.cloud.mobile.odata.core.StringEquality.c(result, "P")
        || com.sap.cloud.mobile.odata.core.StringEquality.c(result, "-P")) ? "P0M" : result;
  }
}
