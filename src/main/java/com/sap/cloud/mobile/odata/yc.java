package com.sap.cloud.mobile.odata;

/**
 * Operator call: an operator and its operands.
 */
public class yc extends e6_2 {
    private final xc operator;
    private final f6_2 operands;

    yc(xc operator, f6_2 operands) {
        this.operator = operator;
        this.operands = operands;
    }

    @Override
    public a6_2 c() {
        return q3_2.l;
    }

    public final xc W() {
        return operator;
    }

    public final f6_2 U() {
        return operands;
    }

    @Override
    public String toString() {
        return qc.formatValue(this, j5_2.g());
    }
}
