package com.sap.cloud.mobile.odata;

/**
 * Query operator: its name in a URL and its code (qc writes 16 and 17 as lambdas, 10 with no
 * space before the operand).
 */
public class xc {
    public static final xc a = new xc("eq", 1);
    public static final xc b = new xc("and", 8);
    public static final xc d = new xc("or", 9);
    public static final xc f = new xc("not", 10);

    private final String name;
    private final int code;

    private xc(String name, int code) {
        this.name = name;
        this.code = code;
    }

    static QueryFilter c(xc operator, DataValue left, DataValue right) {
        DataValueList operands = new DataValueList(2);
        operands.m0(left);
        operands.m0(right);
        return new QueryFilter(operator, operands);
    }

    /**
     * Filter "left eq right".
     */
    public static QueryFilter e(DataValue left, DataValue right) {
        return c(a, left, right);
    }

    public final int h() {
        return code;
    }

    public final String i() {
        return name;
    }
}
