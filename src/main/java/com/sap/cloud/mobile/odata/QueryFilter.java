package com.sap.cloud.mobile.odata;

/**
 * Filter: a boolean operator call, joined to others with W (and).
 */
public class QueryFilter extends yc {
    QueryFilter(xc operator, DataValueList operands) {
        super(operator, operands);
    }

    /**
     * This filter and the other.
     */
    public QueryFilter W(QueryFilter other) {
        return xc.c(xc.b, this, other);
    }
}
