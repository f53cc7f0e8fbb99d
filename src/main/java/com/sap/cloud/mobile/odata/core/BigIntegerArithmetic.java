package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/** Integer arithmetic under its short names (BigIntegerMath): equal (d), less (h), negate (j). */
public abstract class BigIntegerArithmetic {

    public static boolean d(BigInteger left, BigInteger right) {
        return BigIntegerMath.equal(left, right);
    }

    public static boolean h(BigInteger left, BigInteger right) {
        return BigIntegerMath.less(left, right);
    }

    public static BigInteger j(BigInteger value) {
        return BigIntegerMath.negate(value);
    }
}
