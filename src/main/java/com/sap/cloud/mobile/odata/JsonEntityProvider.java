package com.sap.cloud.mobile.odata;

import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.odata.csdl.CsdlContext;

import batch.Headers;

/**
 * Provider with metadata only: it answers a query that carries the JSON text of an entity (n8_2)
 * with that entity, read against the query's entity type. Used to rebuild parcelled entities.
 */
public class JsonEntityProvider implements DataServiceProvider {
    private CsdlContext metadata;

    private JsonEntityProvider(CsdlContext metadata) {
        this.metadata = metadata;
    }

    public static JsonEntityProvider g(CsdlContext metadata) {
        return new JsonEntityProvider(metadata);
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
    public QueryResult N(DataQuery query, Headers headers, ld options) {
        EntityValueList result = new EntityValueList();
        Object text = query.R();
        if (text instanceof String) {
            result.m0(JsonValueConverter.readEntity(JsonValue.ofText((String) text), query.N(), DataContext.g()));
        }
        return new QueryResult(result);
    }

    @Override
    public void W(EntityValue entity, Headers headers, ld options) {
        throw com.sap.cloud.mobile.odata.core.UsageException.e("Entities read from text cannot be created.");
    }
}
