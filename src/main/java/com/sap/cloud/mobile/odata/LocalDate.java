/*
 * Immutable wrapper that carries a java.time.LocalDate as a data value of type code 18; equality,
 * hash and text all defer to the wrapped date, so two instances holding the same day are equal and
 * toString gives ISO year-month-day text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Date value (Edm.Date).
 */
public class LocalDate extends DataValue {
    private final java.time.LocalDate s;

    private LocalDate(java.time.LocalDate value) {
        s = value;
    }

    static LocalDate of(java.time.LocalDate value) {
        return new LocalDate(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static LocalDate j0(String text) {
        // LocalDate.parse accepts only ISO year-month-day text and throws DateTimeParseException
        // otherwise.
        return text == null ? null : new LocalDate(java.time.LocalDate.parse(text));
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
        return obj instanceof LocalDate && ((LocalDate) obj).s.equals(s);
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
