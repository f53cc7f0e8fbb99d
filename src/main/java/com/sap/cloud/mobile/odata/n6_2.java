/*
 * Holds a java.time.Duration as a DataValue that reports type code 22 and q3_2.v. m0 parses text
 * through Duration.parse, and k0 builds a value from a sign and day-to-nanosecond parts. Every
 * part getter splits the absolute value, so only i0 carries the sign, and i0 together with the
 * getters describes the same length k0 builds.
 */
package com.sap.cloud.mobile.odata;

/**
 * Day-time duration value (Edm.Duration).
 */
public class n6_2 extends DataValue {
    private final java.time.Duration s;

    private n6_2(java.time.Duration value) {
        s = value;
    }

    static n6_2 of(java.time.Duration value) {
        return new n6_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static n6_2 m0(String text) {
        return text == null ? null : new n6_2(java.time.Duration.parse(text));
    }

    public final java.time.Duration b0() {
        return s;
    }

    @Override
    public int T() {
        return 22;
    }

    @Override
    public a6_2 c() {
        return q3_2.v;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof n6_2 && ((n6_2) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }

    private java.time.Duration abs() {
        // Each part getter reads this absolute value, so none of them returns a negative result.
        return s.isNegative() ? s.negated() : s;
    }

    public final long d0() {
        return abs().toDays();
    }

    public final int e0() {
        return abs().toHoursPart();
    }

    public final int f0() {
        return abs().toMinutesPart();
    }

    public final int h0() {
        return abs().toSecondsPart();
    }

    public final int g0() {
        return abs().toNanosPart();
    }

    /**
     * -1, 0 or 1.
     */
    public final int i0() {
        return s.isNegative() ? -1 : s.isZero() ? 0 : 1;
    }

    /**
     * The same length, not negative.
     */
    public final n6_2 j0() {
        return new n6_2(abs());
    }

    /**
     * Duration from its parts; sign is 1 or -1.
     */
    public static n6_2 k0(int sign, int days, int hours, int minutes, int seconds, int nanos) {
        // k0(-1, 1, 2, 0, 0, 0) sums to 26 hours and negates it. Then i0 gives -1, d0 gives 1 and
        // e0 gives 2. Negative parts are simply added, and any sign below 0 counts as -1.
        java.time.Duration value = java.time.Duration.ofDays(days).plusHours(hours).plusMinutes(minutes)
                .plusSeconds(seconds).plusNanos(nanos);
        return new n6_2(sign < 0 ? value.negated() : value);
    }
}
