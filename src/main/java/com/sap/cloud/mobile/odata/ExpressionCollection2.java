/*
 * Typed collection of OperationBase items over the store inherited from CollectionBase; items are
 * appended with add, and reads cast back through OperationBaseCaster, while iteration goes through
 * a ValueList view of this collection.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ExpressionCollection2 extends CollectionBase implements java.lang.Iterable<OperationBase> {
    public ExpressionCollection2() {
        this(4);
    }

    public ExpressionCollection2(int capacity) {
        super(capacity);
    }

    public Iterator<OperationBase> iterator() {
        return asList().iterator();
    }

    public final void add(OperationBase item) {
        getStore().add(item);
    }

    public final OperationBase getItem(int index) {
        return OperationBaseCaster.cast(getStore().get(index));
    }

    public List<OperationBase> asList() {
        return new ValueList<>(this);
    }

    /**
     * Shared instance created with capacity Integer.MIN_VALUE instead of a normal size.
     */
    public static final ExpressionCollection2 EMPTY_SENTINEL = new ExpressionCollection2(Integer.MIN_VALUE);
}
