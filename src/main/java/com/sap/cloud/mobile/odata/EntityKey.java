package com.sap.cloud.mobile.odata;

/**
 * Entity key: the values of the key properties, by name, in key order.
 */
public class EntityKey {
    private final DataValueMap values = new DataValueMap();

    public final DataValueMap a() {
        return values;
    }

    public EntityKey b(String name, DataValue value) {
        values.h0(name, value);
        return this;
    }
}
