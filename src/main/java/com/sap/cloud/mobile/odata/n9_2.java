package com.sap.cloud.mobile.odata;

/**
 * Date-time with offset value (Edm.DateTimeOffset).
 */
public class n9_2 extends e6_2 {
    private final java.time.OffsetDateTime s;

    private n9_2(java.time.OffsetDateTime value) {
        s = value;
    }

    static n9_2 of(java.time.OffsetDateTime value) {
        return new n9_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static n9_2 x0(String text) {
        return text == null ? null : new n9_2(java.time.OffsetDateTime.parse(text));
    }

    public final java.time.OffsetDateTime b0() {
        return s;
    }

    @Override
    public int T() {
        return 21;
    }

    @Override
    public a6_2 c() {
        return q3_2.t;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof n9_2 && ((n9_2) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }
}
