/*
 * Maps enum member names to EnumValue objects through the StringKeyMap held in s, which U hands to
 * MapBase; W casts whatever s yields back to EnumValue.
 */
package com.sap.cloud.mobile.odata;

/**
 * Enum members by name. X is the shared empty map.
 */
public class EnumValueMap extends MapBase {
    public static final EnumValueMap X = new EnumValueMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public EnumValueMap() {
        this(16);
    }

    public EnumValueMap(int initialCapacity) {
        // Integer.MIN_VALUE leaves s on the shared StringKeyMap.c, which is how X is built; any
        // other capacity, including the default 16, gets its own new store.
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    public final EnumValue W(String name) {
        return (EnumValue) s.l(name);
    }

    public final void Y(String name, EnumValue member) {
        s.r(name, member);
    }
}
