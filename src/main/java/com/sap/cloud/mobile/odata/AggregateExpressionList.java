/*
 * Typed list of aggregate expressions: m0 appends through the ListBase store Y(), and n0 reads the
 * item at an index and casts it back to AggregateExpression.
 */
package com.sap.cloud.mobile.odata;

/**
 * List of aggregate expressions.
 */
public class AggregateExpressionList extends ListBase {
    public AggregateExpressionList() {
        this(4);
    }

    public AggregateExpressionList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(AggregateExpression item) {
        Y().a(item);
    }

    public final AggregateExpression n0(int index) {
        return (AggregateExpression) Y().h(index);
    }
}
