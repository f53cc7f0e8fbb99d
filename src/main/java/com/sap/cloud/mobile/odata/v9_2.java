package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public class v9_2 extends e6_2 {
    /**
     * Shared instance holding 0.
     */
    public static final v9_2 X = d0(0);
    private int s = 0;

    private v9_2() {}

    private static v9_2 U(int value) {
        v9_2 instance = new v9_2();
        instance.s = value;
        return instance;
    }

    public static int W(v9_2 a, v9_2 b) {
        int left = a.b0();
        int right = b.b0();
        // Compares the values instead of subtracting them, so extreme values cannot overflow.
        // Integer.MIN_VALUE minus 1 would wrap around to a positive result.
        return left == right ? 0 : left < right ? -1 : 1;
    }

    public static boolean Y(v9_2 a, v9_2 b) {
        if (a != null && b != null) {
            return a.b0() == b.b0();
        }
        // Two nulls are equal; a single null is not.
        return (a == null) == (b == null);
    }

    public static v9_2 d0(int value) {
        return U(com.sap.cloud.mobile.odata.core.u0_2.f(value));
    }

    public static v9_2 e0(Integer value) {
        return value == null ? null
                : U(com.sap.cloud.mobile.odata.core.u0_2.f(com.sap.cloud.mobile.odata.core.q1_2.a(value)));
    }

    public static Integer f0(Object value) {
        return value == null ? null : com.sap.cloud.mobile.odata.core.q1_2.c(g0(value));
    }

    public static int g0(Object value) {
        // Null and any value that is not a v9_2 both throw CastException.
        if (!(value instanceof v9_2)) {
            throw CastException.e(value, "int");
        }
        return ((v9_2) value).b0();
    }

    @Override
    public int T() {
        return 7;
    }

    public final int b0() {
        return s;
    }

    @Override
    public a6_2 c() {
        return q3_2.B;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof v9_2 && g0(obj) == b0();
    }

    @Override
    public int hashCode() {
        // Equal ints give equal strings, so the hash stays consistent with equals.
        return com.sap.cloud.mobile.odata.core.d2_2.a(toString());
    }

    @Override
    public String toString() {
        return com.sap.cloud.mobile.odata.core.h2_2.f(b0());
    }
}
