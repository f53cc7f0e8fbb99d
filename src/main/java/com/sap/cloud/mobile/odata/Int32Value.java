/*
 * Wraps an int as a DataValue with type code 7. d0 and e0 build values through IntFunctions.f, and
 * X is a shared zero. W orders two values, Y compares them with null allowed, and g0 and f0 unwrap
 * an Object back to int or Integer.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

public class Int32Value extends DataValue {
    public static final Int32Value X = d0(0);
    private int s = 0;

    private Int32Value() {}

    private static Int32Value U(int value) {
        Int32Value instance = new Int32Value();
        instance.s = value;
        return instance;
    }

    public static int W(Int32Value a, Int32Value b) {
        int left = a.b0();
        int right = b.b0();
        // Example: W of 3 and 5 gives -1, of 5 and 5 gives 0, and of 7 and 5 gives 1.
        return left == right ? 0 : left < right ? -1 : 1;
    }

    public static boolean Y(Int32Value a, Int32Value b) {
        if (a != null && b != null) {
            return a.b0() == b.b0();
        }
        // Reached when either side is null: two nulls are equal, and one null is never equal to a
        // value.
        return (a == null) == (b == null);
    }

    public static Int32Value d0(int value) {
        return U(com.sap.cloud.mobile.odata.core.IntFunctions.f(value));
    }

    public static Int32Value e0(Integer value) {
        return value == null ? null
                : U(com.sap.cloud.mobile.odata.core.IntFunctions.f(com.sap.cloud.mobile.odata.core.IntegerBoxing.a(value)));
    }

    public static Integer f0(Object value) {
        // A null input gives null here, whereas g0 would throw CastException for it.
        return value == null ? null : com.sap.cloud.mobile.odata.core.IntegerBoxing.c(g0(value));
    }

    public static int g0(Object value) {
        // Null and any value that is not a Int32Value both throw CastException.
        if (!(value instanceof Int32Value)) {
            throw CastException.e(value, "int");
        }
        return ((Int32Value) value).b0();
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
        // The instanceof test runs first, so g0 cannot throw from inside equals.
        return obj instanceof Int32Value && g0(obj) == b0();
    }

    @Override
    public int hashCode() {
        // Hashing the decimal text means equal ints always produce the same hash.
        return com.sap.cloud.mobile.odata.core.StringHash.a(toString());
    }

    @Override
    public String toString() {
        return com.sap.cloud.mobile.odata.core.NumberText.f(b0());
    }
}
