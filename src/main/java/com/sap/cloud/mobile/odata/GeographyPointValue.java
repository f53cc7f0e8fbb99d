/*
 * Holds a geography Point as an ac coordinate value plus the inherited srid. i0 builds it from
 * well-known text using WellKnownTextSyntax.a and ac.s0, and W joins the srid prefix with the
 * coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: Point.
 */
public class GeographyPointValue extends GeographyValue {
    private ac coordinates;

    public static GeographyPointValue j0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // 4326 is kept unless WellKnownTextSyntax.a puts another value in the holder, which is
        // read only afterwards.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeographyPointValue result = new GeographyPointValue();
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
        // coordinates must be set by i0 or k0 first, or o0() throws NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.O;
    }
}
