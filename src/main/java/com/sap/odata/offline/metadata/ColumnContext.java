/*
 * Describes one column of an offline table: the property it comes from, what kind of column it is,
 * and an optional parent context, forming a chain up to a root whose parent is null.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.Property;

public class ColumnContext {

    public enum ColumnType {
        ENTITY_ID,
        EDIT_LINK,
        ETAG,
        NULL_INDICATOR,
        COMPLEX,
        PROPERTY_VALUE
    }

    public final ColumnContext parent;
    public final Property  column;
    public final ColumnType columnType;

    /**
     * Root context, with parent set to null.
     */
    public ColumnContext(Property column, ColumnType columnType) {
        this.parent = null;
        this.column = column;
        this.columnType = columnType;
    }

    public ColumnContext(ColumnContext parent, Property column, ColumnType columnType) {
        this.parent = parent;
        this.column = column;
        this.columnType = columnType;
    }

}
