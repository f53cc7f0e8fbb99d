package com.sap.cloud.mobile.odata;

import java.util.Arrays;

/**
 * Property values of one structure, by property index.
 */
public class bf {
    private e6_2[] values;

    public bf(int size) {
        values = new e6_2[size];
    }

    public e6_2 a(int index) {
        return index < values.length ? values[index] : null;
    }

    public void b(int index, e6_2 value) {
        if (index >= values.length) {
            values = Arrays.copyOf(values, index + 1);
        }
        values[index] = value;
    }
}
