package com.sap.cloud.mobile.odata;

/**
 * Entity type: a structural type with keys, and the object factory that builds its entities.
 */
public class EntityType extends StructureType {
    /**
     * The type of an entity made without one.
     */
    public static final EntityType R = new EntityType();

    private com.sap.cloud.mobile.odata.core.ObjectFactory factory;
    private EntitySet entitySet;
    private int setCount = 0;

    public EntityType() {
        super(44);
    }

    @Override
    public boolean s() {
        return true;
    }

    public com.sap.cloud.mobile.odata.core.ObjectFactory R() {
        return factory;
    }

    public void Y0(com.sap.cloud.mobile.odata.core.ObjectFactory objectFactory) {
        factory = objectFactory;
    }

    /**
     * The entity set of this type, if the metadata names one.
     */
    public final EntitySet Q0() {
        return entitySet;
    }

    /**
     * How many entity sets hold entities of this type (0 or 1 is what the metadata readers use).
     */
    public final int O0() {
        return setCount;
    }

    public final void Z0(int value) {
        setCount = value;
    }

    /**
     * The simple name.
     */
    public final String P() {
        return getName();
    }

    public final void Z0(EntitySet set) {
        setCount = Math.max(setCount, 1);
        entitySet = set;
    }
}
