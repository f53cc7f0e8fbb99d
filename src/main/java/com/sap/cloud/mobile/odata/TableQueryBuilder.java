/*
 * Works from an entity set and an SQLDatabaseProvider. build starts buildInternal with no parent
 * builder, and buildTable first requires the entity set to have a namespace. An entity set whose
 * namespace is null is rejected with a DataQueryException whose message names the set's display
 * name, converted to an unchecked exception before it is thrown.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;

class TableQueryBuilder {

    private static TableQueryBuilder buildInternal(SQLDatabaseProvider provider, DataQuery query, EntitySet2 entitySet, TableQueryBuilder parent) {
        entitySet.getNamespace();
        provider.getDefaultQuery();
        throw null;
    }

    public static TableQueryBuilder build(SQLDatabaseProvider provider, DataQuery query, EntitySet2 entitySet) {
        return buildInternal(provider, query, entitySet, null);
    }

    public static String buildTable(SQLDatabaseProvider provider, EntitySet2 entitySet) {
        if (entitySet.getNamespace() == null) {
            throw DataQueryException.withMessage(CharBufferBase.concat2("No table name defined for entity set ", entitySet.getDisplayName())).toUnchecked();
        } else {
            provider.getDefaultQuery();
            throw null;
        }
    }

    public void appendTo(SqlStatementBuilder statement, CharBufferBase sql, ObjectList parameters, FilterExpression templateArguments) {
        throw null;
    }

    public int countOf(CharBufferBase sql, int startPos) {
        throw null;
    }

    public int lengthOf(CharBufferBase sql, int startPos) {
        throw null;
    }

}
