/*
 * Immutable wrapper that carries a java.time.LocalTime as a data value of type code 19; equality,
 * hash and text defer to the wrapped time. It parses ISO text, builds from separate fields and
 * exposes hour, minute, second and nanosecond.
 */
package com.sap.cloud.mobile.odata;

/**
 * Time of day value (Edm.TimeOfDay).
 */
public class LocalTime extends DataValue {
    private final java.time.LocalTime s;

    private LocalTime(java.time.LocalTime value) {
        s = value;
    }

    static LocalTime of(java.time.LocalTime value) {
        return new LocalTime(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static LocalTime k0(String text) {
        return text == null ? null : new LocalTime(java.time.LocalTime.parse(text));
    }

    public final java.time.LocalTime b0() {
        return s;
    }

    @Override
    public int T() {
        return 19;
    }

    @Override
    public a6_2 c() {
        return q3_2.r;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalTime && ((LocalTime) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }

    public static LocalTime j0(int hour, int minute, int second, int nanos) {
        // LocalTime.of throws DateTimeException unless hour is 0 to 23, minute and second 0 to 59
        // and nanos 0 to 999999999.
        return new LocalTime(java.time.LocalTime.of(hour, minute, second, nanos));
    }

    public final int e0() {
        return s.getHour();
    }

    public final int f0() {
        return s.getMinute();
    }

    /**
     * g0 gives the nanosecond within the second and h0 the whole second, despite the letter order.
     */
    public final int g0() {
        return s.getNano();
    }

    public final int h0() {
        return s.getSecond();
    }
}
