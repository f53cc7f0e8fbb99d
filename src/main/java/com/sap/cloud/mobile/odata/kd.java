package com.sap.cloud.mobile.odata;

/**
 * Result of a query: an entity list, or a single entity.
 */
public class kd {
    private final w7_2 entities;

    public kd(w7_2 entities) {
        this.entities = entities;
    }

    /**
     * All entities of the result.
     */
    public final w7_2 h() {
        return entities;
    }

    /**
     * The one entity of the result; none or several throw.
     */
    public final v7_2 j() {
        if (entities.d0() != 1) {
            throw DataQueryException.j(com.sap.cloud.mobile.odata.core.s_2.i("Expected one entity in the query result, found ",
                    String.valueOf(entities.d0()))).d();
        }
        return entities.C0(0);
    }

    /**
     * The first entity of the result, or null.
     */
    public final v7_2 l() {
        return entities.d0() == 0 ? null : entities.C0(0);
    }
}
