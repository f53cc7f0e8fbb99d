/*
 * Converts any numeric data value to a requested Java numeric kind, or negates it, by switching on
 * its type code. Each converter passes the value through the null guard j, reads the code from
 * c().f(), and calls the caster of the matching value class; primitive targets then use Java casts
 * or implicit widening, while big-number sources and targets go through the BigIntegerConverter,
 * BigDecimalConverter and NumberText helpers.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Numeric conversions chosen by the type code from c().f(). Each converter first rejects null
 * through j. It then throws DataQueryException wrapping a CastException for any code it does not
 * list.
 */
abstract class NumberConversions
{
    /**
     * Narrowing uses Java casts, which keep only the low bits. For example, an integral 300
     * becomes byte 44.
     */
    public static byte a(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        // The switch trusts the type code, and the caster in each case still checks the Java
        // class; LongValue.g0 for instance throws CastException when the class disagrees, instead
        // of the DataQueryException below.
        switch (__value.c().f()) {
            // SByteValue.f0 already yields a byte, so code 5 is returned unchanged.
            case 5: return SByteValue.f0(__value);
            case 7: return (byte)Int32Value.g0(__value);
            case 8: return (byte)LongValue.g0(__value);
            case 12: return (byte)e7_2.h0(__value);
            // A float goes to int first and then to byte, so 300.7 truncates to 300 and keeps the
            // low eight bits, giving 44.
            case 11: return (byte)FloatValue.g0(__value);
            case 13: return (byte)UnsignedByte.g0(__value);
            case 6: return (byte)ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.g(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.g(DecimalValue.f0(__value));
            case 14: return (byte)lf.g0(__value);
        }
        // Reached only for a code that no case lists; the CastException names the target kind and
        // is wrapped so callers see DataQueryException.
        throw DataQueryException.i(CastException.e(__value, "byte"));
    }
    /**
     * Converts to BigDecimal. Code 10 returns the stored BigDecimal itself, while code 9 goes from
     * the BigInteger through NumberText.
     */
    public static java.math.BigDecimal b(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.a(SByteValue.f0(__value));
            case 7: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.d(Int32Value.g0(__value));
            case 8: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.e(LongValue.g0(__value));
            case 12: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.b(e7_2.h0(__value));
            case 11: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.c(FloatValue.g0(__value));
            case 13: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.d(UnsignedByte.g0(__value));
            case 6: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.f(ke.f0(__value));
            case 9: return com.sap.cloud.mobile.odata.core.NumberText.y(com.sap.cloud.mobile.odata.core.BigIntegerConverter.m(IntegerValue.f0(__value)));
            case 10: return DecimalValue.f0(__value);
            case 14: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.d(lf.g0(__value));
        }
        throw DataQueryException.i(CastException.e(__value, "decimal"));
    }
    /**
     * Converts to double; primitive sources widen implicitly with no cast.
     */
    public static double c(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return SByteValue.f0(__value);
            case 7: return Int32Value.g0(__value);
            // A long beyond 2^53 rounds to the nearest double, so 9007199254740993 becomes
            // 9007199254740992.
            case 8: return LongValue.g0(__value);
            case 12: return e7_2.h0(__value);
            case 11: return FloatValue.g0(__value);
            case 13: return UnsignedByte.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.h(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.h(DecimalValue.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "double"));
    }
    /**
     * Integral sources widen to float implicitly and round to the nearest float, so large values
     * lose low digits. For example, 16777217 becomes 16777216.
     */
    public static float d(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return SByteValue.f0(__value);
            case 7: return Int32Value.g0(__value);
            case 8: return LongValue.g0(__value);
            case 12: return (float)e7_2.h0(__value);
            case 11: return FloatValue.g0(__value);
            case 13: return UnsignedByte.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.i(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.i(DecimalValue.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "float"));
    }
    /**
     * (int) on a long keeps the low 32 bits, so 4294967297 gives 1. On a floating value it
     * truncates toward zero, clamps to the int range and maps NaN to 0.
     */
    public static int e(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return SByteValue.f0(__value);
            case 7: return Int32Value.g0(__value);
            case 8: return (int)LongValue.g0(__value);
            case 12: return (int)e7_2.h0(__value);
            case 11: return (int)FloatValue.g0(__value);
            case 13: return UnsignedByte.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.j(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.j(DecimalValue.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "int"));
    }
    /**
     * Converts to BigInteger. Code 9 returns the stored BigInteger itself; code 10 goes from the
     * BigDecimal through NumberText.C.
     */
    public static java.math.BigInteger f(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.a(SByteValue.f0(__value));
            case 7: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.d(Int32Value.g0(__value));
            case 8: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.e(LongValue.g0(__value));
            case 12: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.b(e7_2.h0(__value));
            case 11: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.c(FloatValue.g0(__value));
            case 13: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.d(UnsignedByte.g0(__value));
            case 6: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.f(ke.f0(__value));
            case 9: return IntegerValue.f0(__value);
            case 10: return com.sap.cloud.mobile.odata.core.NumberText.C(com.sap.cloud.mobile.odata.core.BigDecimalConverter.n(DecimalValue.f0(__value)));
            case 14: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.d(lf.g0(__value));
        }
        throw DataQueryException.i(CastException.e(__value, "integer"));
    }
    /**
     * Converts to long. Integral sources widen without loss; the float case below truncates
     * instead.
     */
    public static long g(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return SByteValue.f0(__value);
            case 7: return Int32Value.g0(__value);
            case 8: return LongValue.g0(__value);
            case 12: return (long)e7_2.h0(__value);
            // (long) on a float truncates toward zero, clamps to the long range and maps NaN to 0,
            // so -2.9 gives -2.
            case 11: return (long)FloatValue.g0(__value);
            case 13: return UnsignedByte.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.k(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.l(DecimalValue.f0(__value));
            case 14: return lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "long"));
    }
    /**
     * Converts to short by keeping the low 16 bits of integral sources, so int 70000 gives 70000 -
     * 65536 = 4464.
     */
    public static short h(DataValue value) {
        DataValue __value = NumberConversions.j(value);
        switch (__value.c().f()) {
            case 5: return (short)SByteValue.f0(__value);
            case 7: return (short)Int32Value.g0(__value);
            case 8: return (short)LongValue.g0(__value);
            case 12: return (short)e7_2.h0(__value);
            // A float goes to int first, then keeps the low 16 bits: 40000.5 becomes 40000, which
            // reads back as 40000 - 65536 = -25536.
            case 11: return (short)FloatValue.g0(__value);
            case 13: return (short)UnsignedByte.g0(__value);
            case 6: return ke.f0(__value);
            case 9: return com.sap.cloud.mobile.odata.core.BigIntegerConverter.l(IntegerValue.f0(__value));
            case 10: return com.sap.cloud.mobile.odata.core.BigDecimalConverter.m(DecimalValue.f0(__value));
            case 14: return (short)lf.g0(__value);
        }
        throw DataQueryException.i(CastException.e(__value, "short"));
    }
    /**
     * Each kind is negated into the same kind, except codes 5 and 6. Those are negated into a Int32Value
     * int, so negating the smallest value of the narrower kind, such as -(-128), still fits. An
     * unlisted code throws a "Cannot negate" error naming the type.
     */
    static DataValue i(DataValue __value)
    {
        // The reassignment keeps the same reference; j only throws on null.
        __value = NumberConversions.j(__value);
        a6_2 type = __value.c();
        // type is kept in a local so the default case can name it in the message.
        switch (type.f())
        {
            case 5: return Int32Value.d0(-SByteValue.f0(__value));
            // Java negation wraps, so Integer.MIN_VALUE negates to itself; the long case behaves
            // the same with Long.MIN_VALUE.
            case 7: return Int32Value.d0(-Int32Value.g0(__value));
            case 8: return LongValue.d0(-LongValue.g0(__value));
            case 12: return e7_2.d0(-e7_2.h0(__value));
            case 11: return FloatValue.d0(-FloatValue.g0(__value));
            case 13: return UnsignedByte.d0(-UnsignedByte.g0(__value));
            case 6: return Int32Value.d0(-ke.f0(__value));
            // Codes 9 and 10 negate through the arithmetic helpers and keep their own big kind.
            case 9: return IntegerValue.d0(com.sap.cloud.mobile.odata.core.BigIntegerArithmetic.j(IntegerValue.f0(__value)));
            case 10: return DecimalValue.d0(com.sap.cloud.mobile.odata.core.BigDecimalArithmetic.j(DecimalValue.f0(__value)));
            case 14: return lf.d0(-lf.g0(__value));
            // The message names the type through DebugText.b, so the unsupported kind shows in the
            // error text.
            default: throw DataQueryException.j(com.sap.cloud.mobile.odata.core.CharBuffer.i("Cannot negate ", com.sap.cloud.mobile.odata.core.DebugText.b(type)));
        }
    }

    /**
     * Shared null guard, so every converter fails with DataQueryException instead of
     * NullPointerException.
     */
    static DataValue j(DataValue value)
    {
        if (value == null) throw DataQueryException.j("Unexpected null number value.");
        // Returning the argument lets callers guard and assign in one statement.
        return value;
    }
}
