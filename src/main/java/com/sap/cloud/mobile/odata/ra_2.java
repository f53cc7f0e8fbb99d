package com.sap.cloud.mobile.odata;

/**
 * Time of day value (Edm.TimeOfDay).
 */
public class ra_2 extends e6_2 {
    private final java.time.LocalTime s;

    private ra_2(java.time.LocalTime value) {
        s = value;
    }

    static ra_2 of(java.time.LocalTime value) {
        return new ra_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static ra_2 k0(String text) {
        return text == null ? null : new ra_2(java.time.LocalTime.parse(text));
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
        return obj instanceof ra_2 && ((ra_2) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }

    public static ra_2 j0(int hour, int minute, int second, int nanos) {
        return new ra_2(java.time.LocalTime.of(hour, minute, second, nanos));
    }

    public final int e0() {
        return s.getHour();
    }

    public final int f0() {
        return s.getMinute();
    }

    public final int g0() {
        return s.getNano();
    }

    public final int h0() {
        return s.getSecond();
    }
}
