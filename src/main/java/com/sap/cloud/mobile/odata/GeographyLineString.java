/*
 * Holds a geography LineString as LineStringCoordinates plus the inherited srid. i0 builds one
 * from well-known text, and W writes it back as the WellKnownTextSyntax.c prefix followed by the
 * coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: LineString.
 */
public class GeographyLineString extends GeographyValue {
    private LineStringCoordinates coordinates;

    public static GeographyLineString i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // Starts at 4326 and is read only after WellKnownTextSyntax.a runs, so any value a stores
        // there wins.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeographyLineString result = new GeographyLineString();
        result.e0(srid.b());
        result.coordinates = LineStringCoordinates.s0(body);
        return result;
    }

    public final LineStringCoordinates h0() {
        return coordinates;
    }

    public final void j0(LineStringCoordinates value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        // Needs coordinates set by i0 or j0; otherwise coordinates.o0() throws
        // NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.J;
    }
}
