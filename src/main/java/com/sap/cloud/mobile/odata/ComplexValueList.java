/*
 * List of c5_2 values that also carries its own data type and a next link; z0 sets the type and
 * returns this for chaining.
 */
package com.sap.cloud.mobile.odata;

/**
 * List of complex values.
 */
public class ComplexValueList extends ListBase {
    /**
     * Starts as a6_2.e; c() reports whichever type z0 set last.
     */
    private a6_2 type = a6_2.e;
    private String nextLink;

    public ComplexValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final ComplexValueList z0(a6_2 listType) {
        type = listType;
        return this;
    }

    @Override
    public a6_2 c() {
        return type;
    }

    public final void m0(c5_2 item) {
        Y().a(item);
    }

    /**
     * Same as m0: it appends the item.
     */
    public final void n0(c5_2 item) {
        m0(item);
    }

    public final c5_2 s0(int index) {
        return (c5_2) Y().h(index);
    }

    public final String u0() {
        return nextLink;
    }

    public final void v0(String value) {
        nextLink = value;
    }
}
