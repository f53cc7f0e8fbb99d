/*
 * Holds an xc operator and its operand list as a DataValue typed q3_2.l, code 67. toString formats
 * it with QueryFormatter.formatValue, under the context from DataContext.g().
 */
package com.sap.cloud.mobile.odata;

/**
 * Operator call: an operator and its operands.
 */
public class yc extends DataValue {
    private final xc operator;
    private final DataValueList operands;

    yc(xc operator, DataValueList operands) {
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

    public final DataValueList U() {
        return operands;
    }

    @Override
    public String toString() {
        return QueryFormatter.formatValue(this, DataContext.g());
    }
}
