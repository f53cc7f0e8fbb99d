/*
 * Holds a geometry LineString as LineStringCoordinates plus the inherited srid. k0 builds one from
 * well-known text, and Y writes it back as the WellKnownTextSyntax.c prefix followed by the
 * coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: LineString.
 */
public class GeometryLineString extends GeometryValue {
    private LineStringCoordinates coordinates;

    public static GeometryLineString k0(String text, boolean allowSrid) {
        // No 4326 preset here, unlike the geography types: the srid is the new holder's value
        // unless WellKnownTextSyntax.a stores one.
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeometryLineString result = new GeometryLineString();
        result.f0(srid.b());
        result.coordinates = LineStringCoordinates.s0(body);
        return result;
    }

    public final LineStringCoordinates j0() {
        return coordinates;
    }

    public final void l0(LineStringCoordinates value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        // coordinates must be set by k0 or l0 first, or o0() throws NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.A;
    }
}
