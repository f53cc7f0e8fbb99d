package com.sap.cloud.mobile.odata;

/**
 * List of paths (the grouping paths of a groupby).
 */
public class PropertyPathList extends ListBase {
    public PropertyPathList() {
        this(4);
    }

    public PropertyPathList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(PathExpression item) {
        Y().a(item);
    }

    public final PathExpression n0(int index) {
        return (PathExpression) Y().h(index);
    }
}
