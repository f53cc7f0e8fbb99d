package com.sap.cloud.mobile.odata;

/**
 * Geometry value: MultiPoint.
 */
public class c9_2 extends g9_2 {
    private db_2 coordinates;

    public static c9_2 k0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        String body = nf.a(text, srid, allowSrid);
        c9_2 result = new c9_2();
        result.f0(srid.b());
        result.coordinates = db_2.s0(body);
        return result;
    }

    public final db_2 j0() {
        return coordinates;
    }

    public final void l0(db_2 value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.z;
    }
}
