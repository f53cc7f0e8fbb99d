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

    /**
     * Milliseconds since 1970-01-01T00:00Z.
     */
    public static long E0(n9_2 value) {
        return value.s.toInstant().toEpochMilli();
    }

    /**
     * The instant of the milliseconds since 1970-01-01T00:00Z, at offset 0.
     */
    public static n9_2 w0(long millis) {
        return new n9_2(java.time.Instant.ofEpochMilli(millis).atOffset(java.time.ZoneOffset.UTC));
    }

    /**
     * The nanoseconds of the second.
     */
    public final int l0() {
        return s.getNano();
    }

    /**
     * The same time with the nanoseconds of the second set.
     */
    public final n9_2 B0(int nanos) {
        return new n9_2(s.withNano(nanos));
    }

    /**
     * Offset in minutes.
     */
    public final int m0() {
        return s.getOffset().getTotalSeconds() / 60;
    }

    /**
     * The same instant at offset 0.
     */
    public final n9_2 t0() {
        return F0(0);
    }

    public final n9_2 F0(int offsetMinutes) {
        return new n9_2(s.withOffsetSameInstant(java.time.ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }

    /**
     * The local date-time part.
     */
    public final qa_2 D0() {
        return qa_2.of(s.toLocalDateTime());
    }

    /**
     * Days from other to this.
     */
    public final double s0(n9_2 other) {
        return java.time.Duration.between(other.s, s).toMillis() / 8.64E07;
    }

    public final n9_2 z0(long millis) {
        return new n9_2(s.plusNanos(millis * 1000000L));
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
