package com.sap.cloud.mobile.odata;

/**
 * What is being read: a structural type and an entity set.
 */
public class j8_2 {
    private final cf type;
    private final o7_2 entitySet;

    public j8_2(cf type, o7_2 entitySet) {
        this.type = type;
        this.entitySet = entitySet;
    }

    public final cf a() {
        return type;
    }

    public final o7_2 b() {
        return entitySet;
    }
}
