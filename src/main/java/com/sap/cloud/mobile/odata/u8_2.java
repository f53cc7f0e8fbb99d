package com.sap.cloud.mobile.odata;

/**
 * Geography value: Point.
 */
public class u8_2 extends w8_2 {
    private ac coordinates;

    public static u8_2 j0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        srid.c(4326);
        String body = nf.a(text, srid, allowSrid);
        u8_2 result = new u8_2();
        result.e0(srid.b());
        result.coordinates = ac.s0(body);
        return result;
    }

    public final ac i0() {
        return coordinates;
    }

    public final void k0(ac value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.O;
    }
}
