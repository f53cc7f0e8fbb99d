package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/** Decimal comparisons: equal (d), less (h). */
public abstract class e0_2 {

    public static boolean d(BigDecimal left, BigDecimal right) {
        return left.compareTo(right) == 0;
    }

    public static boolean h(BigDecimal left, BigDecimal right) {
        return left.compareTo(right) < 0;
    }
}
