package com.sap.cloud.mobile.odata;

/**
 * Parameter of a data method call: a name and a value.
 */
public class qb_2 {
    private final String name;
    private final e6_2 value;

    public qb_2(String name, e6_2 value) {
        this.name = name;
        this.value = value;
    }

    public final String e() {
        return name;
    }

    public final e6_2 i() {
        return value;
    }
}
