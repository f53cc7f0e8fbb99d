/*
 * Kinds of table, entity set or association set, each tagged with a fixed code.
 */
package com.sap.odata.offline.metadata;

public enum TableType {
    ENTITY_SET_TABLE(0),
    ASSOCIATION_SET_TABLE(1);

    private final int code;

    TableType(int code) {
        this.code = code;
    }
}
