package com.sap.cloud.mobile.odata;

/**
 * Geography value: MultiPolygon.
 */
public class t8_2 extends w8_2 {
    private fb_2 coordinates;

    public static t8_2 i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        srid.c(4326);
        String body = nf.a(text, srid, allowSrid);
        t8_2 result = new t8_2();
        result.e0(srid.b());
        result.coordinates = fb_2.s0(body);
        return result;
    }

    public final fb_2 h0() {
        return coordinates;
    }

    public final void j0(fb_2 value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.L;
    }
}
