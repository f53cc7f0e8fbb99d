package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Numeric conversions chosen by the type code from c().f(). Each converter first rejects null
 * through j. It then throws DataQueryException wrapping a CastException for any code it does not
 * list.
 */
abstract class wc
{
    /**
     * Narrowing uses Java casts, which keep only the low bits. For example, an integral 300
     * becomes byte 44.
     */
    public static byte a(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return z3_2.f0(__value);
            case 7: return (byte)v9_2.g0(__value);
            case 8: return (byte)ua_2.g0(__value);
            case 12: return (byte)e7_2.h0(__value);
            case 11: return (byte)m8_2.g0(__value);
            case 13: return (byte)kf.g0(__value);
            case 6: return (byte)ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.g(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.g(o6_2.f0(__value));
            case 14: return (byte)lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "byte"));
    }
    public static java.math.BigDecimal b(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return com.sap.cloud.mobile.odata.core.c0_2.a(z3_2.f0(__value));
            case 7: return com.sap.cloud.mobile.odata.core.c0_2.d(v9_2.g0(__value));
            case 8: return com.sap.cloud.mobile.odata.core.c0_2.e(ua_2.g0(__value));
            case 12: return com.sap.cloud.mobile.odata.core.c0_2.b(e7_2.h0(__value));
            case 11: return com.sap.cloud.mobile.odata.core.c0_2.c(m8_2.g0(__value));
            case 13: return com.sap.cloud.mobile.odata.core.c0_2.d(kf.g0(__value));
            case 6: return com.sap.cloud.mobile.odata.core.c0_2.f(ke.f0(__value));
            case 9: return com.sap.cloud.mobile.odata.core.h2_2.y(com.sap.cloud.mobile.odata.core.w0_2.m(w9_2.f0(__value)));
            case 10: return o6_2.f0(__value);
            case 14: return com.sap.cloud.mobile.odata.core.c0_2.d(lf.g0(__value));
        }
        throw DataQueryException.i(CastException.e(__value, "decimal"));
    }
    public static double c(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return z3_2.f0(__value);
            case 7: return v9_2.g0(__value);
            case 8: return ua_2.g0(__value);
            case 12: return e7_2.h0(__value);
            case 11: return m8_2.g0(__value);
            case 13: return kf.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.h(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.h(o6_2.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "double"));
    }
    /**
     * Integral sources widen to float implicitly and round to the nearest float, so large values
     * lose low digits. For example, 16777217 becomes 16777216.
     */
    public static float d(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return z3_2.f0(__value);
            case 7: return v9_2.g0(__value);
            case 8: return ua_2.g0(__value);
            case 12: return (float)e7_2.h0(__value);
            case 11: return m8_2.g0(__value);
            case 13: return kf.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.i(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.i(o6_2.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "float"));
    }
    /**
     * (int) on a long keeps the low 32 bits, so 4294967297 gives 1. On a floating value it
     * truncates toward zero, clamps to the int range and maps NaN to 0.
     */
    public static int e(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return z3_2.f0(__value);
            case 7: return v9_2.g0(__value);
            case 8: return (int)ua_2.g0(__value);
            case 12: return (int)e7_2.h0(__value);
            case 11: return (int)m8_2.g0(__value);
            case 13: return kf.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.j(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.j(o6_2.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "int"));
    }
    public static java.math.BigInteger f(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return com.sap.cloud.mobile.odata.core.w0_2.a(z3_2.f0(__value));
            case 7: return com.sap.cloud.mobile.odata.core.w0_2.d(v9_2.g0(__value));
            case 8: return com.sap.cloud.mobile.odata.core.w0_2.e(ua_2.g0(__value));
            case 12: return com.sap.cloud.mobile.odata.core.w0_2.b(e7_2.h0(__value));
            case 11: return com.sap.cloud.mobile.odata.core.w0_2.c(m8_2.g0(__value));
            case 13: return com.sap.cloud.mobile.odata.core.w0_2.d(kf.g0(__value));
            case 6: return com.sap.cloud.mobile.odata.core.w0_2.f(ke.f0(__value));
            case 9: return w9_2.f0(__value);
            case 10: return com.sap.cloud.mobile.odata.core.h2_2.C(com.sap.cloud.mobile.odata.core.c0_2.n(o6_2.f0(__value)));
            case 14: return com.sap.cloud.mobile.odata.core.w0_2.d(lf.g0(__value));
        }
        throw DataQueryException.i(CastException.e(__value, "integer"));
    }
    public static long g(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return z3_2.f0(__value);
            case 7: return v9_2.g0(__value);
            case 8: return ua_2.g0(__value);
            case 12: return (long)e7_2.h0(__value);
            case 11: return (long)m8_2.g0(__value);
            case 13: return kf.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.k(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.l(o6_2.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "long"));
    }
    public static short h(e6_2 value) {
        e6_2 __value = wc.j(value);
        switch (__value.c().f()) {
            case 5: return (short)z3_2.f0(__value);
            case 7: return (short)v9_2.g0(__value);
            case 8: return (short)ua_2.g0(__value);
            case 12: return (short)e7_2.h0(__value);
            case 11: return (short)m8_2.g0(__value);
            case 13: return (short)kf.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.w0_2.l(w9_2.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.c0_2.m(o6_2.f0(__value));
            case 14: return (short)lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "short"));
    }
    /**
     * Each kind is negated into the same kind, except codes 5 and 6. Those are negated into a v9_2
     * int, so negating the smallest value of the narrower kind, such as -(-128), still fits. An
     * unlisted code throws a "Cannot negate" error naming the type.
     */
    static e6_2 i(e6_2 __value)
    {
        __value = wc.j(__value);
        a6_2 type = __value.c();
        switch (type.f())
        {
            case 5: return v9_2.d0(-z3_2.f0(__value));
            case 7: return v9_2.d0(-v9_2.g0(__value));
            case 8: return ua_2.d0(-ua_2.g0(__value));
            case 12: return e7_2.d0(-e7_2.h0(__value));
            case 11: return m8_2.d0(-m8_2.g0(__value));
            case 13: return kf.d0(-kf.g0(__value));
            case 6: return v9_2.d0(-ke.f0(__value));
            case 9: return w9_2.d0(com.sap.cloud.mobile.odata.core.x0_2.j(w9_2.f0(__value)));
            case 10: return o6_2.d0(com.sap.cloud.mobile.odata.core.e0_2.j(o6_2.f0(__value)));
            case 14: return lf.d0(-lf.g0(__value));
            default: throw DataQueryException.j(com.sap.cloud.mobile.odata.core.s_2.i("Cannot negate ", com.sap.cloud.mobile.odata.core.z1_2.b(type)));
        }
    }

    /**
     * Shared null guard, so every converter fails with DataQueryException instead of
     * NullPointerException.
     */
    static e6_2 j(e6_2 value)
    {
        if (value == null) throw DataQueryException.j("Unexpected null number value.");
        return value;
    }
}
