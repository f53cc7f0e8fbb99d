package com.sap.cloud.mobile.odata;

/**
 * Geometry value: geometrycollection.
 */
public class z8_2 extends g9_2 {
    private cc Y;

    public static z8_2 m0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        String body = nf.a(text, srid, allowSrid);
        z8_2 result = new z8_2();
        result.f0(srid.b());
        result.Y = cc.s0(body);
        return result;
    }

    @Override
    public String Y(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(b0(), includeSrid), Y.p0("GEOMETRYCOLLECTION").o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.F;
    }
}
