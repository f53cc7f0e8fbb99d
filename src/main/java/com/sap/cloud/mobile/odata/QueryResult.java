package com.sap.cloud.mobile.odata;

/**
 * Result of a query: an entity list, a single entity or another value (a function's result), or
 * the error the query ended with.
 */
public class QueryResult {
    private final DataQuery query;
    private final DataValue value;
    private final int statusCode;
    private final DataServiceException exception;
    private int resultFlags;

    public QueryResult(EntityValueList entities) {
        this(null, entities);
    }

    public QueryResult(DataQuery query, DataValue value) {
        this(query, value, 200, null);
    }

    public QueryResult(DataQuery query, DataValue value, int statusCode) {
        this(query, value, statusCode, null);
    }

    public QueryResult(DataQuery query, DataValue value, int statusCode, DataServiceException exception) {
        this.query = query;
        this.value = value;
        this.statusCode = statusCode;
        this.exception = exception;
    }

    /**
     * The result value; the query's error is thrown instead where there is one.
     */
    public final DataValue getResultValue() {
        if (exception != null) {
            throw exception;
        }
        return value;
    }

    /**
     * All entities of the result: a single entity gives a list of one, null an empty list.
     */
    public final EntityValueList h() {
        DataValue result = getResultValue();
        if (result == null || result instanceof EntityValue) {
            EntityValueList list = new EntityValueList(1);
            if (result != null) {
                list.m0((EntityValue) result);
            }
            return list;
        }
        if (!(result instanceof EntityValueList)) {
            throw QueryResultException.of(com.sap.cloud.mobile.odata.core.CharBuffer.i(
                    "The query result is not an entity list: ", result.getClass().getSimpleName()));
        }
        return (EntityValueList) result;
    }

    /**
     * The one entity of the result; none or several throw.
     */
    public final EntityValue j() {
        EntityValueList entities = h();
        if (entities.d0() != 1) {
            throw DataQueryException.j(com.sap.cloud.mobile.odata.core.CharBuffer.i("Expected one entity in the query result, found ",
                    String.valueOf(entities.d0()))).d();
        }
        return entities.C0(0);
    }

    /**
     * The first entity of the result, or null.
     */
    public final EntityValue l() {
        EntityValueList entities = h();
        return entities.d0() == 0 ? null : entities.C0(0);
    }

    public final DataQuery getQuery() {
        return query;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * Marks of the result the service set: 1 a subset of the matches, 2 a summary.
     */
    public final int getResultFlags() {
        return resultFlags;
    }

    public final void setResultFlags(int value) {
        resultFlags = value;
    }
}
