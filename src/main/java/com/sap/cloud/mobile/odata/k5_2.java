package com.sap.cloud.mobile.odata;

/**
 * Equality of data values; two nulls are equal.
 */
public class k5_2 extends com.sap.cloud.mobile.odata.core.i0_2 {
    public static final k5_2 b = new k5_2();

    @Override
    public boolean a(Object left, Object right) {
        return java.util.Objects.equals(left, right);
    }
}
