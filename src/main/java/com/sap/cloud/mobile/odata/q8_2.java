package com.sap.cloud.mobile.odata;

/**
 * Geography value: LineString.
 */
public class q8_2 extends w8_2 {
    private ba_2 coordinates;

    public static q8_2 i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        srid.c(4326);
        String body = nf.a(text, srid, allowSrid);
        q8_2 result = new q8_2();
        result.e0(srid.b());
        result.coordinates = ba_2.s0(body);
        return result;
    }

    public final ba_2 h0() {
        return coordinates;
    }

    public final void j0(ba_2 value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.J;
    }
}
