package com.sap.cloud.mobile.odata;

/**
 * Result of a query: an entity list, a single entity or another value (a function's result), or
 * the error the query ended with.
 */
public class kd {
    private final u5_2 query;
    private final e6_2 value;
    private final int statusCode;
    private final DataServiceException exception;
    private int resultFlags;

    public kd(w7_2 entities) {
        this(null, entities);
    }

    public kd(u5_2 query, e6_2 value) {
        this(query, value, 200, null);
    }

    public kd(u5_2 query, e6_2 value, int statusCode) {
        this(query, value, statusCode, null);
    }

    public kd(u5_2 query, e6_2 value, int statusCode, DataServiceException exception) {
        this.query = query;
        this.value = value;
        this.statusCode = statusCode;
        this.exception = exception;
    }

    /**
     * The result value; the query's error is thrown instead where there is one.
     */
    public final e6_2 getResultValue() {
        if (exception != null) {
            throw exception;
        }
        return value;
    }

    /**
     * All entities of the result: a single entity gives a list of one, null an empty list.
     */
    public final w7_2 h() {
        e6_2 result = getResultValue();
        if (result == null || result instanceof v7_2) {
            w7_2 list = new w7_2(1);
            if (result != null) {
                list.m0((v7_2) result);
            }
            return list;
        }
        if (!(result instanceof w7_2)) {
            throw QueryResultException.of(com.sap.cloud.mobile.odata.core.s_2.i(
                    "The query result is not an entity list: ", result.getClass().getSimpleName()));
        }
        return (w7_2) result;
    }

    /**
     * The one entity of the result; none or several throw.
     */
    public final v7_2 j() {
        w7_2 entities = h();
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
        w7_2 entities = h();
        return entities.d0() == 0 ? null : entities.C0(0);
    }

    public final u5_2 getQuery() {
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
