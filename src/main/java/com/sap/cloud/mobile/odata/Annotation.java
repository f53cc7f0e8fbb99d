package com.sap.cloud.mobile.odata;

/**
 * Annotation: a term with a value, for a property (or the value itself) and a qualifier.
 */
public class Annotation {
    private String property;
    private String qualifier;
    private l_2 term;
    private DataValue value;

    public final String b() {
        return property;
    }

    public final String c() {
        return qualifier;
    }

    public final l_2 d() {
        return term;
    }

    public final DataValue e() {
        return value;
    }

    public final void h(DataValue item) {
        value = item;
    }

    public final void i(String item) {
        property = item;
    }

    public final void j(String item) {
        qualifier = item;
    }

    public final void m(l_2 item) {
        term = item;
    }

    /**
     * True when the value is the boolean true.
     */
    public final boolean isTrueLiteral() {
        return value instanceof BooleanValue && BooleanValue.g0(value);
    }
}
