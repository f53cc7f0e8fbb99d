package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

public abstract class r1_2 {

    public static BigInteger a(BigInteger value) {
        return BigIntegerValues.requireBigInteger(value);
    }
}
