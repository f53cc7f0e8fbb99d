/*
 * Wraps one QueryFilter; p0 is the only place shown that sets the private field, and q0 reads it
 * back.
 */
package com.sap.cloud.mobile.odata;

/**
 * filter transformation.
 */
public class FilterTransform extends TransformValue {
    private QueryFilter filter;

    public static FilterTransform p0(QueryFilter filter) {
        FilterTransform result = new FilterTransform();
        result.filter = filter;
        return result;
    }

    public final QueryFilter q0() {
        return filter;
    }
}
