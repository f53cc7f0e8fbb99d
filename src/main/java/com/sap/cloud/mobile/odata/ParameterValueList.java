/*
 * Growable list of ParameterValue items in insertion order, kept in ListBase storage and read by
 * index when call arguments are written.
 */
package com.sap.cloud.mobile.odata;

/**
 * Parameters of a data method call.
 */
public class ParameterValueList extends ListBase {
    public ParameterValueList() {
        // Starts with room for four parameters.
        this(4);
    }

    public ParameterValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(ParameterValue item) {
        Y().a(item);
    }

    public final ParameterValue p0(int index) {
        return (ParameterValue) Y().h(index);
    }
}
