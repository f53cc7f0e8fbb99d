package com.sap.cloud.mobile.odata;

/**
 * Member of an enum type: a name and a value.
 */
public class b8_2 {
    private String name = "";
    private long value;

    public final String b() {
        return name;
    }

    public final long c() {
        return value;
    }

    public final void d(String item) {
        name = item;
    }

    public final void e(long item) {
        value = item;
    }
}
