package com.sap.cloud.mobile.odata;

/**
 * Parameter alias ("@name") standing for a value.
 */
public class mc extends id {
    private final String name;
    private final e6_2 value;

    public mc(String name, e6_2 value) {
        this.name = name;
        this.value = value;
    }

    public final String U() {
        return name;
    }

    public final e6_2 b0() {
        return value;
    }

    @Override
    public a6_2 c() {
        return q3_2.n;
    }
}
