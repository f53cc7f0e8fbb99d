/*
 * Passes a BigDecimal through NonNullDecimal.unboxDecimal under a short name.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

public abstract class BigDecimalRequire {

    public static BigDecimal a(BigDecimal value) {
        return NonNullDecimal.unboxDecimal(value);
    }
}
