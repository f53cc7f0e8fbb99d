package com.sap.cloud.mobile.odata;

/**
 * Date-time with offset value (Edm.DateTimeOffset).
 */
public class GlobalDateTime extends DataValue {
    private final java.time.OffsetDateTime s;

    private GlobalDateTime(java.time.OffsetDateTime value) {
        s = value;
    }

    static GlobalDateTime of(java.time.OffsetDateTime value) {
        return new GlobalDateTime(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static GlobalDateTime x0(String text) {
        return text == null ? null : new GlobalDateTime(java.time.OffsetDateTime.parse(text));
    }

    /**
     * Milliseconds since 1970-01-01T00:00Z.
     */
    public static long E0(GlobalDateTime value) {
        return value.s.toInstant().toEpochMilli();
    }

    /**
     * The instant of the milliseconds since 1970-01-01T00:00Z, at offset 0.
     */
    public static GlobalDateTime w0(long millis) {
        return new GlobalDateTime(java.time.Instant.ofEpochMilli(millis).atOffset(java.time.ZoneOffset.UTC));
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
    public final GlobalDateTime B0(int nanos) {
        return new GlobalDateTime(s.withNano(nanos));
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
    public final GlobalDateTime t0() {
        return F0(0);
    }

    public final GlobalDateTime F0(int offsetMinutes) {
        return new GlobalDateTime(s.withOffsetSameInstant(java.time.ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }

    /**
     * The local date-time part.
     */
    public final LocalDateTime D0() {
        return LocalDateTime.of(s.toLocalDateTime());
    }

    /**
     * Days from other to this.
     */
    public final double s0(GlobalDateTime other) {
        return java.time.Duration.between(other.s, s).toMillis() / 8.64E07;
    }

    public final GlobalDateTime z0(long millis) {
        return new GlobalDateTime(s.plusNanos(millis * 1000000L));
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
        return obj instanceof GlobalDateTime && ((GlobalDateTime) obj).s.equals(s);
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
