/*
 * Passes a BigInteger through BigIntegerValues.requireBigInteger under a short name.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

public abstract class BigIntegerRequire {

    public static BigInteger a(BigInteger value) {
        return BigIntegerValues.requireBigInteger(value);
    }
}
