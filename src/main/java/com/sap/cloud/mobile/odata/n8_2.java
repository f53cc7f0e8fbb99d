package com.sap.cloud.mobile.odata;

/**
 * Query from text: a query that carries the JSON text of an entity, for a z9_2 provider to read.
 */
public abstract class n8_2 {
    public static u5_2 B1(String text) {
        u5_2 query = new u5_2();
        query.V0(text);
        return query;
    }
}
