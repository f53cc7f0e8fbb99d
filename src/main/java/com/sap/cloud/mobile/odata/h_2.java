package com.sap.cloud.mobile.odata;

/**
 * Named transformation with a count and a value (topcount, toppercent, topsum ...).
 */
public class h_2 extends gf {
    private final String name;
    private final e6_2 count;
    private final e6_2 value;

    protected h_2(String name, e6_2 count, e6_2 value) {
        this.name = name;
        this.count = count;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final e6_2 p0() {
        return count;
    }

    public final e6_2 q0() {
        return value;
    }
}
