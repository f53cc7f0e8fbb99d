package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/** Integer comparisons: equal (d), less (h). */
public abstract class x0_2 {

    public static boolean d(BigInteger left, BigInteger right) {
        return left.compareTo(right) == 0;
    }

    public static boolean h(BigInteger left, BigInteger right) {
        return left.compareTo(right) < 0;
    }
}
