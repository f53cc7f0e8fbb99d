package com.sap.cloud.mobile.odata;

/**
 * Entity types by qualified name. Integer.MIN_VALUE keeps the shared empty store; other capacities get their own.
 */
public class EntityTypeMap extends MapBase {
    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public EntityTypeMap() {
        this(16);
    }

    public EntityTypeMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    public final EntityType Y(String name) {
        return (EntityType) s.l(name);
    }

    public final void W(String name, EntityType value) {
        s.r(name, value);
    }

    /**
     * The entity types, in the order added.
     */
    public final EntityTypeList f0() {
        EntityTypeList result = new EntityTypeList(size());
        s.c(result.Y());
        return result;
    }
}
