package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;

/**
 * Map of annotation values with strings as key values.
 */
public class ElementMap extends CollectionValue {
    /**
     * Default constructor.
     */
    public ElementMap() {
        // Default initial capacity is 16 entries.
        this(16);
    }

    /**
     * Constructor with capacity value.
     *
     * @param capacity [in] The initial capacity of the element map.
     */
    public ElementMap(int capacity) {
        // Integer.MIN_VALUE is used only for EMPTY. It leaves the field on the shared core
        // StringMap.EMPTY instead of allocating a new map.
        if (capacity != Integer.MIN_VALUE) {
            map = new com.sap.cloud.mobile.odata.core.StringMap(capacity);
        }
    }

    @Override
    public AbstractEntryMap getDelegate() {
        return map;
    }

    /**
     * Returns the annotation stored under [name], or null if there is none.
     *
     * @param name
     */
    public TypedNamedValue getAnnotation(String name) {
        Object annotation = map.getOrNull(name);
        // A missing key gives null without casting. Any stored value is passed through
        // EnumValueCaster.
        return (annotation != null) ? EnumValueCaster.cast(annotation) : null;
    }

    /**
     * Stores the annotation [value] under the given [name].
     *
     * @param name  [in] The key of the annotation.
     * @param value [in] The value of the annotation.
     */
    public void putAnnotation(String name, TypedNamedValue value) {
        // Puts under an existing name replace the earlier value in the string map.
        map.put(name, value);
    }

    /**
     * Empty element map.
     */
    public static final ElementMap EMPTY = new ElementMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;
}
