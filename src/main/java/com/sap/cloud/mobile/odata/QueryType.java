package com.sap.cloud.mobile.odata;

/**
 * Type reference in an expression (as in isof or cast).
 */
public class QueryType extends DataValue {
    private final a6_2 type;

    public QueryType(a6_2 type) {
        this.type = type;
    }

    @Override
    public a6_2 c() {
        return type;
    }
}
