package com.sap.cloud.mobile.odata;

/**
 * expand transformation: a navigation path, then a nested expand or a filter.
 */
public class i8_2 extends gf {
    private hc path;
    private i8_2 next;
    private l8_2 filter;

    public final i8_2 t0() {
        return next;
    }

    public final l8_2 u0() {
        return filter;
    }

    public final hc v0() {
        return path;
    }
}
