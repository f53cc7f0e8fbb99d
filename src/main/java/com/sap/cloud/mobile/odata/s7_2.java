package com.sap.cloud.mobile.odata;

/**
 * Entity type: a structural type with keys, and the object factory that builds its entities.
 */
public class s7_2 extends cf {
    /**
     * The type of an entity made without one.
     */
    public static final s7_2 R = new s7_2();

    private com.sap.cloud.mobile.odata.core.y1_2 factory;
    private o7_2 entitySet;
    private int setCount = 0;

    public s7_2() {
        super(44);
    }

    @Override
    public boolean s() {
        return true;
    }

    public com.sap.cloud.mobile.odata.core.y1_2 R() {
        return factory;
    }

    public void Y0(com.sap.cloud.mobile.odata.core.y1_2 objectFactory) {
        factory = objectFactory;
    }

    /**
     * The entity set of this type, if the metadata names one.
     */
    public final o7_2 Q0() {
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

    public final void Z0(o7_2 set) {
        setCount = Math.max(setCount, 1);
        entitySet = set;
    }
}
