package com.sap.cloud.mobile.odata;

/**
 * Filter: a boolean operator call, joined to others with W (and).
 */
public class pc extends yc {
    pc(xc operator, f6_2 operands) {
        super(operator, operands);
    }

    /**
     * This filter and the other.
     */
    public pc W(pc other) {
        return xc.c(xc.b, this, other);
    }
}
