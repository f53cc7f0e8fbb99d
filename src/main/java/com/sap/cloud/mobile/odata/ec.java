package com.sap.cloud.mobile.odata;

/**
 * Fixed-size array of properties.
 */
public class ec {
    private final dc[] items;

    public ec(int size, dc initial) {
        items = new dc[size];
        java.util.Arrays.fill(items, initial);
    }

    public final void c(int index, dc item) {
        items[index] = item;
    }

    public final dc b(int index) {
        return items[index];
    }

    public final int a() {
        return items.length;
    }
}
