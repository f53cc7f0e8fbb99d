package com.sap.cloud.mobile.odata;

/**
 * Equality of data values; two nulls are equal.
 */
public class DataValueEqualityComparer extends com.sap.cloud.mobile.odata.core.Equivalence {
    public static final DataValueEqualityComparer b = new DataValueEqualityComparer();

    @Override
    public boolean a(Object left, Object right) {
        return java.util.Objects.equals(left, right);
    }
}
