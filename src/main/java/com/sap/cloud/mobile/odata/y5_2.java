package com.sap.cloud.mobile.odata;

import batch.Headers2;

/**
 * Data service: the base of every service client; requests go to its provider.
 */
public class y5_2 {
    private final z5_2 provider;

    public y5_2(z5_2 provider) {
        this.provider = provider;
    }

    public final z5_2 k() {
        return provider;
    }

    /**
     * Annotations of the service; each client returns its own.
     */
    public xa_2 o() {
        return new xa_2();
    }

    public kd i(u5_2 query) {
        return j(query, null, null);
    }

    public kd j(u5_2 query, Headers2 headers, ld options) {
        return provider.N(query, Headers2.orEmpty(headers), options != null ? options : ld.v);
    }

    /**
     * Creates the entity (POST to its entity set).
     */
    public void E(v7_2 entity) {
        F(entity, null, null);
    }

    public void F(v7_2 entity, Headers2 headers, ld options) {
        provider.W(entity, Headers2.orEmpty(headers), options != null ? options : ld.v);
    }

    /**
     * Reads the entity again from the service and takes the answer's state, links and property
     * values.
     */
    public void refreshEntity(v7_2 entity) {
        v7_2 refreshed = i(new u5_2().z0(entity)).j();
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
            dc property = properties.q0(i);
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
    public <T> void c(final com.sap.cloud.mobile.odata.core.m0_2<T> action, final com.sap.cloud.mobile.odata.core.c_2<T> onSuccess,
            final com.sap.cloud.mobile.odata.core.c_2<RuntimeException> onError, ld options) {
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
