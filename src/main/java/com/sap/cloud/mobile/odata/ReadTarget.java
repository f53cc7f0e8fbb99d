package com.sap.cloud.mobile.odata;

/**
 * What is being read: a structural type and an entity set.
 */
public class ReadTarget {
    private final StructureType type;
    private final EntitySet entitySet;

    public ReadTarget(StructureType type, EntitySet entitySet) {
        this.type = type;
        this.entitySet = entitySet;
    }

    public final StructureType a() {
        return type;
    }

    public final EntitySet b() {
        return entitySet;
    }
}
