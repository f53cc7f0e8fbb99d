package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;

class ObjectMap extends CollectionValue {
    /**
     * Default constructor.
     */
    public ObjectMap() {
        // Default initial capacity is 16 entries.
        this(16);
    }

    /**
     * Constructor with capacity value.
     *
     * @param capacity [in] The initial capacity of the object map.
     */
    public ObjectMap(int capacity) {
        // Integer.MIN_VALUE means "no capacity" and is used only for EMPTY. The map is then not
        // allocated and the shared core empty map stays in place.
        if (capacity != Integer.MIN_VALUE) {
            map = new com.sap.cloud.mobile.odata.core.ObjectMap(capacity);
        }
    }

    @Override
    public AbstractEntryMap getDelegate() {
        return map;
    }

    /**
     * Empty object map.
     */
    public static final ObjectMap EMPTY = new ObjectMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.ObjectMap map = com.sap.cloud.mobile.odata.core.ObjectMap.EMPTY;
}
