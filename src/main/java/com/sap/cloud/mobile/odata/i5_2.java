package com.sap.cloud.mobile.odata;

/**
 * Order of data values: null first, numbers by value, others by their text.
 */
public class i5_2 extends com.sap.cloud.mobile.odata.core.w_2 {
    public static final i5_2 b = new i5_2();

    @Override
    public int a(Object left, Object right) {
        if (left == null || right == null) {
            return (left == null ? 0 : 1) - (right == null ? 0 : 1);
        }
        e6_2 x = (e6_2) left;
        e6_2 y = (e6_2) right;
        if (x.c().o() && y.c().o()) {
            return new java.math.BigDecimal(x.toString()).compareTo(new java.math.BigDecimal(y.toString()));
        }
        return x.toString().compareTo(y.toString());
    }
}
