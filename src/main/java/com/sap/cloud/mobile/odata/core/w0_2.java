package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/** Integer functions: from int (d), text (m). */
public abstract class w0_2 {

    public static BigInteger d(int value) {
        return BigInteger.valueOf(value);
    }

    public static String m(BigInteger value) {
        return value.toString();
    }
}
