package com.sap.cloud.mobile.odata;

/**
 * expand transformation: a navigation path, then a nested expand or a filter.
 */
public class ExpandTransform extends TransformValue {
    private PathExpression path;
    private ExpandTransform next;
    private FilterTransform filter;

    public final ExpandTransform t0() {
        return next;
    }

    public final FilterTransform u0() {
        return filter;
    }

    public final PathExpression v0() {
        return path;
    }
}
