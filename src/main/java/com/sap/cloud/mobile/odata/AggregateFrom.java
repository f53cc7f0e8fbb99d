package com.sap.cloud.mobile.odata;

/**
 * "from" item of an aggregate expression: a value and an optional method.
 */
public class AggregateFrom {
    private PathExpression value;
    private AggregateFunction method;

    public final AggregateFunction c() {
        return method;
    }

    public final PathExpression d() {
        return value;
    }
}
