/*
 * Immutable wrapper that carries a java.time.LocalDateTime, with no zone, as a data value of type
 * code 20. It converts to and from epoch milliseconds by treating the value as UTC, and each
 * derived value (new nanoseconds, attached offset) is a new object, leaving this one unchanged.
 */
package com.sap.cloud.mobile.odata;

/**
 * Local date-time value (Edm.DateTime).
 */
public class LocalDateTime extends DataValue {
    private final java.time.LocalDateTime s;

    private LocalDateTime(java.time.LocalDateTime value) {
        s = value;
    }

    static LocalDateTime of(java.time.LocalDateTime value) {
        return new LocalDateTime(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static LocalDateTime r0(String text) {
        return text == null ? null : new LocalDateTime(java.time.LocalDateTime.parse(text));
    }

    public final java.time.LocalDateTime b0() {
        return s;
    }

    @Override
    public int T() {
        return 20;
    }

    @Override
    public a6_2 c() {
        return q3_2.s;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalDateTime && ((LocalDateTime) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }

    /**
     * Milliseconds since 1970-01-01T00:00, the date-time taken as UTC.
     */
    public static long v0(LocalDateTime value) {
        return value.s.toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
    }

    public static LocalDateTime q0(long millis) {
        // floorDiv and floorMod keep the nanosecond part in range before the epoch: -1500 gives
        // second -2 plus 500 ms (500000000 ns), 1.5 s earlier; plain division would give -1 and
        // -500, which ofEpochSecond rejects.
        return new LocalDateTime(java.time.LocalDateTime.ofEpochSecond(Math.floorDiv(millis, 1000L),
                (int) Math.floorMod(millis, 1000L) * 1000000, java.time.ZoneOffset.UTC));
    }

    public final int k0() {
        return s.getNano();
    }

    public final LocalDateTime s0(int nanos) {
        return new LocalDateTime(s.withNano(nanos));
    }

    /**
     * Days from other to this.
     */
    public final double o0(LocalDateTime other) {
        // 8.64E07 is milliseconds per day and toMillis drops sub-millisecond parts, so 36 hours
        // apart gives 129600000 / 86400000 = 1.5, negative when other is later.
        return java.time.Duration.between(other.s, s).toMillis() / 8.64E07;
    }

    /**
     * This date-time at the given offset in minutes.
     */
    public final GlobalDateTime t0(int offsetMinutes) {
        // Minutes become seconds for ZoneOffset, so 90 gives +01:30; ofTotalSeconds throws beyond
        // 18 hours either way.
        return GlobalDateTime.of(java.time.OffsetDateTime.of(s, java.time.ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }
}
