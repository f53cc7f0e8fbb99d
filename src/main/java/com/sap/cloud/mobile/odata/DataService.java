package com.sap.cloud.mobile.odata;

import batch.Headers;

/**
 * Data service: the base of every service client; requests go to its provider.
 */
public class DataService {
    private final DataServiceProvider provider;

    public DataService(DataServiceProvider provider) {
        this.provider = provider;
    }

    public final DataServiceProvider k() {
        return provider;
    }

    /**
     * Annotations of the service; each client returns its own.
     */
    public xa_2 o() {
        return new xa_2();
    }

    public QueryResult i(DataQuery query) {
        return j(query, null, null);
    }

    public QueryResult j(DataQuery query, Headers headers, ld options) {
        return provider.N(query, Headers.orEmpty(headers), options != null ? options : ld.v);
    }

    /**
     * Creates the entity (POST to its entity set).
     */
    public void E(EntityValue entity) {
        F(entity, null, null);
    }

    public void F(EntityValue entity, Headers headers, ld options) {
        provider.W(entity, Headers.orEmpty(headers), options != null ? options : ld.v);
    }

    /**
     * Reads the entity again from the service and takes the answer's state, links and property
     * values.
     */
    public void refreshEntity(EntityValue entity) {
        EntityValue refreshed = i(new DataQuery().z0(entity)).j();
        entity.V2(refreshed.G1());
        entity.J2(refreshed.A1());
        entity.K2(refreshed.B1());
        entity.z2(refreshed.o1());
        entity.w2(refreshed.k1());
        entity.O2(refreshed.E1());
        entity.x2(refreshed.l1());
        entity.C0(refreshed.k0());
        if (entity.p1().X0()) {
            entity.u1().o0(refreshed.u1().b0());
            entity.u1().q0(refreshed.u1().e0());
            entity.u1().t0(refreshed.u1().g0());
            entity.u1().w0(refreshed.u1().i0());
        }
        fc properties = entity.p1().Z();
        int count = properties.d0();
        for (int i = 0; i < count; i++) {
            Property property = properties.q0(i);
            if (refreshed.w0(property)) {
                entity.L0(property, refreshed.n0(property));
            } else {
                entity.unsetValue(property);
            }
        }
    }

    /**
     * Runs the action on another thread and hands its result to onSuccess, or its exception to
     * onError.
     */
    public <T> void c(final com.sap.cloud.mobile.odata.core.NoArgFunction<T> action, final com.sap.cloud.mobile.odata.core.Callback<T> onSuccess,
            final com.sap.cloud.mobile.odata.core.Callback<RuntimeException> onError, ld options) {
        com.sap.cloud.mobile.odata.core.q0_2.a(options);
        new Thread(() -> {
            T result;
            try {
                result = action.call();
            } catch (RuntimeException e) {
                onError.call(e);
                return;
            }
            onSuccess.call(result);
        }).start();
    }
}
