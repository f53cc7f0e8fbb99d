package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Boolean value, with the same static API as the int value v9_2.
 */
public class s3_2 extends e6_2 {
    private static final s3_2 TRUE = new s3_2(true);
    private static final s3_2 FALSE = new s3_2(false);

    private final boolean s;

    private s3_2(boolean value) {
        s = value;
    }

    public static s3_2 d0(boolean value) {
        return value ? TRUE : FALSE;
    }

    public static s3_2 e0(Boolean value) {
        return value == null ? null : d0(value);
    }

    public static Boolean f0(Object value) {
        return value == null ? null : g0(value);
    }

    public static boolean g0(Object value) {
        if (!(value instanceof s3_2)) {
            throw CastException.e(value, "boolean");
        }
        return ((s3_2) value).s;
    }

    @Override
    public int T() {
        return 3;
    }

    @Override
    public a6_2 c() {
        return q3_2.c;
    }

    @Override
    public String toString() {
        return s ? "true" : "false";
    }
}
