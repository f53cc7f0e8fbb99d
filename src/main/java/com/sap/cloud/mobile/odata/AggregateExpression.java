package com.sap.cloud.mobile.odata;

/**
 * Aggregate expression of an aggregate transformation: $count, or a value with an optional method,
 * alias and "from" items, applied under an optional navigation path.
 */
public class AggregateExpression {
    private boolean count = false;
    private DataValue value;
    private AggregateFunction method;
    private String alias;
    private PathExpression path;
    private final AggregateFromList from = new AggregateFromList();

    public final AggregateFromList f() {
        return from;
    }

    public final String g() {
        return alias;
    }

    public final AggregateFunction h() {
        return method;
    }

    public final PathExpression i() {
        return path;
    }

    public final DataValue j() {
        return value;
    }

    public final boolean k() {
        return count;
    }
}
