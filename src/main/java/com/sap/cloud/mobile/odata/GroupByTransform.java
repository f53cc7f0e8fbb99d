/*
 * Builds a groupby transformation. t0 fills the fixed paths list from its arguments in order, and
 * w0 chains transformations into a group list created on its first call.
 */
package com.sap.cloud.mobile.odata;

/**
 * groupby transformation: the grouping paths and the transformations applied to each group.
 */
public class GroupByTransform extends TransformValue {
    private final PropertyPathList paths = new PropertyPathList();
    private TransformValueList group;

    public final PropertyPathList r0() {
        return paths;
    }

    /**
     * Null until w0 is first called, unlike r0, whose list exists from construction.
     */
    public final TransformValueList s0() {
        return group;
    }

    public static GroupByTransform t0(PathExpression... items) {
        GroupByTransform result = new GroupByTransform();
        for (PathExpression item : items) {
            result.paths.m0(item);
        }
        return result;
    }

    public final GroupByTransform w0(TransformValue transformation) {
        if (group == null) {
            group = new TransformValueList();
        }
        group.m0(transformation);
        return this;
    }
}
