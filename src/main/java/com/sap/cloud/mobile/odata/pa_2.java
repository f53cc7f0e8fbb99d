package com.sap.cloud.mobile.odata;

/**
 * Date value (Edm.Date).
 */
public class pa_2 extends e6_2 {
    private final java.time.LocalDate s;

    private pa_2(java.time.LocalDate value) {
        s = value;
    }

    static pa_2 of(java.time.LocalDate value) {
        return new pa_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static pa_2 j0(String text) {
        return text == null ? null : new pa_2(java.time.LocalDate.parse(text));
    }

    public final java.time.LocalDate b0() {
        return s;
    }

    @Override
    public int T() {
        return 18;
    }

    @Override
    public a6_2 c() {
        return q3_2.o;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof pa_2 && ((pa_2) obj).s.equals(s);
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
