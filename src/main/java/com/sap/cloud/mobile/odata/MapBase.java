/*
 * Base for map values: clear, isEmpty, size and toString all delegate to the EntryMap that the
 * subclass returns from U(), and c() reports u4_2.b as the type.
 */
package com.sap.cloud.mobile.odata;

public abstract class MapBase extends DataValue {
    public abstract com.sap.cloud.mobile.odata.core.EntryMap U();

    @Override
    public a6_2 c() {
        return u4_2.b;
    }

    public void clear() {
        U().a();
    }

    public final boolean isEmpty() {
        return U().d();
    }

    public final int size() {
        return U().g();
    }

    @Override
    public String toString() {
        return U().toString();
    }
}
