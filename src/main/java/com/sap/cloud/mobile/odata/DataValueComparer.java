/*
 * Compares two values by their toString text, read as BigDecimal when both data types report o();
 * non-null arguments are cast to DataValue.
 */
package com.sap.cloud.mobile.odata;

/**
 * Order of data values: null first, numbers by value, others by their text.
 */
public class DataValueComparer extends com.sap.cloud.mobile.odata.core.Comparer {
    public static final DataValueComparer b = new DataValueComparer();

    @Override
    public int a(Object left, Object right) {
        if (left == null || right == null) {
            // One null gives -1 or 1, whichever side it is on; two nulls give 0.
            return (left == null ? 0 : 1) - (right == null ? 0 : 1);
        }
        DataValue x = (DataValue) left;
        DataValue y = (DataValue) right;
        if (x.c().o() && y.c().o()) {
            // Compares by value, so "2.0" equals "2" and "10" sorts after "9".
            return new java.math.BigDecimal(x.toString()).compareTo(new java.math.BigDecimal(y.toString()));
        }
        return x.toString().compareTo(y.toString());
    }
}
