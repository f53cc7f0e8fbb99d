package com.sap.cloud.mobile.odata;

/**
 * groupby transformation: the grouping paths and the transformations applied to each group.
 */
public class o9_2 extends gf {
    private final ic paths = new ic();
    private hf group;

    public final ic r0() {
        return paths;
    }

    public final hf s0() {
        return group;
    }

    public static o9_2 t0(hc... items) {
        o9_2 result = new o9_2();
        for (hc item : items) {
            result.paths.m0(item);
        }
        return result;
    }

    public final o9_2 w0(gf transformation) {
        if (group == null) {
            group = new hf();
        }
        group.m0(transformation);
        return this;
    }
}
