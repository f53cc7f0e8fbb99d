package com.sap.cloud.mobile.odata;

/**
 * Query function: its code (qc swaps the arguments of code 1 before OData 4.0) and its name.
 */
public class rc {
    public static final rc a = new rc(1, "contains");

    private final int code;
    private final String name;

    private rc(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final int d() {
        return code;
    }

    public final String g() {
        return name;
    }
}
