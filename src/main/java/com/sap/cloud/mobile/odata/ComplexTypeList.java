/*
 * Typed list of complex types with default capacity 16: m0 appends through the ListBase store Y(),
 * and o0 reads and casts by index.
 */
package com.sap.cloud.mobile.odata;

/**
 * Complex types, in order.
 */
public class ComplexTypeList extends ListBase {
    public static final ComplexTypeList X = new ComplexTypeList(Integer.MIN_VALUE);

    public ComplexTypeList() {
        this(16);
    }

    public ComplexTypeList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(ComplexType item) {
        Y().a(item);
    }

    public final ComplexType o0(int index) {
        return (ComplexType) Y().h(index);
    }
}
