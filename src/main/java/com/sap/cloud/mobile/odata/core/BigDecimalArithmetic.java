package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/** Decimal arithmetic under its short names (DecimalMath): equal (d), less (h), negate (j). */
public abstract class BigDecimalArithmetic {

    public static boolean d(BigDecimal left, BigDecimal right) {
        return DecimalMath.isEqual(left, right);
    }

    public static boolean h(BigDecimal left, BigDecimal right) {
        return DecimalMath.isLessThan(left, right);
    }

    public static BigDecimal j(BigDecimal value) {
        return DecimalMath.negate(value);
    }
}
