package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/** Decimal functions: from int (d), text (n). */
public abstract class c0_2 {

    public static BigDecimal d(int value) {
        return BigDecimal.valueOf(value);
    }

    public static String n(BigDecimal value) {
        return value.toPlainString();
    }
}
