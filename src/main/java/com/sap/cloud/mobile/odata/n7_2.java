package com.sap.cloud.mobile.odata;

/**
 * Entity key: the values of the key properties, by name, in key order.
 */
public class n7_2 {
    private final h6_2 values = new h6_2();

    public final h6_2 a() {
        return values;
    }

    public n7_2 b(String name, e6_2 value) {
        values.h0(name, value);
        return this;
    }
}
