/*
 * Typed wrapper over the ListBase store Y(): m0 hands an item to Y().a, and n0 casts Y().h(index)
 * back to GeometryValue.
 */
package com.sap.cloud.mobile.odata;

/**
 * Items of a geometry collection.
 */
public class GeometryValueList extends ListBase {
    public GeometryValueList() {
        this(4);
    }

    public GeometryValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(GeometryValue item) {
        Y().a(item);
    }

    public final GeometryValue n0(int index) {
        return (GeometryValue) Y().h(index);
    }
}
