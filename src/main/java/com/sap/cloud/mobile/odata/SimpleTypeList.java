/*
 * Keeps SimpleType items in an ordered list with a default capacity of 16; X is one static
 * instance built with Integer.MIN_VALUE.
 */
package com.sap.cloud.mobile.odata;

/**
 * Type definitions, in order.
 */
public class SimpleTypeList extends ListBase {
    public static final SimpleTypeList X = new SimpleTypeList(Integer.MIN_VALUE);

    public SimpleTypeList() {
        this(16);
    }

    public SimpleTypeList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(SimpleType item) {
        Y().a(item);
    }

    public final SimpleType o0(int index) {
        return (SimpleType) Y().h(index);
    }
}
