/*
 * Holds one structure's property values in an array that grows on write; reads past its end return
 * null.
 */
package com.sap.cloud.mobile.odata;

import java.util.Arrays;

/**
 * Property values of one structure, by property index.
 */
public class bf {
    private DataValue[] values;

    public bf(int size) {
        values = new DataValue[size];
    }

    public DataValue a(int index) {
        return index < values.length ? values[index] : null;
    }

    public void b(int index, DataValue value) {
        // Growth is exact: writing index 7 into a size-3 array makes it length 8, with slots 3 to
        // 6 left null.
        if (index >= values.length) {
            values = Arrays.copyOf(values, index + 1);
        }
        values[index] = value;
    }
}
