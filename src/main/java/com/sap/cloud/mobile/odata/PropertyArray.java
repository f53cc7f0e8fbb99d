/*
 * Fixed-length array of Property slots, each filled with the same initial property (null included)
 * on construction; c sets a slot and b reads it.
 */
package com.sap.cloud.mobile.odata;

/**
 * Fixed-size array of properties.
 */
public class PropertyArray {
    private final Property[] items;

    public PropertyArray(int size, Property initial) {
        items = new Property[size];
        java.util.Arrays.fill(items, initial);
    }

    /**
     * An index outside 0 to a() - 1 throws ArrayIndexOutOfBoundsException.
     */
    public final void c(int index, Property item) {
        items[index] = item;
    }

    public final Property b(int index) {
        return items[index];
    }

    public final int a() {
        return items.length;
    }
}
