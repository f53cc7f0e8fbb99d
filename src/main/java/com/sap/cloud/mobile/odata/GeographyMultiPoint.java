/*
 * Holds a geography MultiPoint as MultiPointCoordinates plus the inherited srid. i0 builds one
 * from well-known text via WellKnownTextSyntax.a and MultiPointCoordinates.s0, and W joins the
 * srid prefix with the coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: MultiPoint.
 */
public class GeographyMultiPoint extends GeographyValue {
    private MultiPointCoordinates coordinates;

    public static GeographyMultiPoint i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // The default 4326 stands unless WellKnownTextSyntax.a stores another value, because the
        // holder is read only after that call.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeographyMultiPoint result = new GeographyMultiPoint();
        result.e0(srid.b());
        result.coordinates = MultiPointCoordinates.s0(body);
        return result;
    }

    public final MultiPointCoordinates h0() {
        return coordinates;
    }

    public final void j0(MultiPointCoordinates value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        // coordinates must have been set by i0 or j0, or the o0() call throws
        // NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.H;
    }
}
