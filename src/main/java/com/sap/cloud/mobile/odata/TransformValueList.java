/*
 * Holds TransformValue items in the untyped store from Y(); m0 appends, and o0 casts the element
 * at an index back.
 */
package com.sap.cloud.mobile.odata;

/**
 * List of $apply transformations.
 */
public class TransformValueList extends ListBase {
    public TransformValueList() {
        this(4);
    }

    public TransformValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(TransformValue item) {
        Y().a(item);
    }

    public final TransformValue o0(int index) {
        return (TransformValue) Y().h(index);
    }
}
