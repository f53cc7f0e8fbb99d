package com.sap.cloud.mobile.odata;

/**
 * Local date-time value (Edm.DateTime).
 */
public class qa_2 extends e6_2 {
    private final java.time.LocalDateTime s;

    private qa_2(java.time.LocalDateTime value) {
        s = value;
    }

    static qa_2 of(java.time.LocalDateTime value) {
        return new qa_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static qa_2 r0(String text) {
        return text == null ? null : new qa_2(java.time.LocalDateTime.parse(text));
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
        return obj instanceof qa_2 && ((qa_2) obj).s.equals(s);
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
    public static long v0(qa_2 value) {
        return value.s.toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
    }

    public static qa_2 q0(long millis) {
        return new qa_2(java.time.LocalDateTime.ofEpochSecond(Math.floorDiv(millis, 1000L),
                (int) Math.floorMod(millis, 1000L) * 1000000, java.time.ZoneOffset.UTC));
    }

    public final int k0() {
        return s.getNano();
    }

    public final qa_2 s0(int nanos) {
        return new qa_2(s.withNano(nanos));
    }

    /**
     * Days from other to this.
     */
    public final double o0(qa_2 other) {
        return java.time.Duration.between(other.s, s).toMillis() / 8.64E07;
    }

    /**
     * This date-time at the given offset in minutes.
     */
    public final n9_2 t0(int offsetMinutes) {
        return n9_2.of(java.time.OffsetDateTime.of(s, java.time.ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }
}
