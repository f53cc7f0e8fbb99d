package com.sap.cloud.mobile.odata;

import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.odata.csdl.CsdlContext;

import batch.Headers2;

/**
 * Provider with metadata only: it answers a query that carries the JSON text of an entity (n8_2)
 * with that entity, read against the query's entity type. Used to rebuild parcelled entities.
 */
public class z9_2 implements z5_2 {
    private CsdlContext metadata;

    private z9_2(CsdlContext metadata) {
        this.metadata = metadata;
    }

    public static z9_2 g(CsdlContext metadata) {
        return new z9_2(metadata);
    }

    @Override
    public CsdlContext c() {
        return metadata;
    }

    @Override
    public void h(CsdlContext value) {
        metadata = value;
    }

    @Override
    public void g(int options) {
        com.sap.cloud.mobile.odata.core.q0_2.a(options);
    }

    @Override
    public void i(Runnable value) {
        com.sap.cloud.mobile.odata.core.q0_2.a(value);
    }

    @Override
    public kd N(u5_2 query, Headers2 headers, ld options) {
        w7_2 result = new w7_2();
        Object text = query.R();
        if (text instanceof String) {
            result.m0(JsonValueConverter.readEntity(JsonValue.ofText((String) text), query.N(), j5_2.g()));
        }
        return new kd(result);
    }

    @Override
    public void W(v7_2 entity, Headers2 headers, ld options) {
        throw com.sap.cloud.mobile.odata.core.UsageException.e("Entities read from text cannot be created.");
    }
}
