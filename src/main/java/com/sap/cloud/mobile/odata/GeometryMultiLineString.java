/*
 * Holds a geometry MultiLineString as MultiLineStringCoordinates plus the inherited srid. k0
 * parses well-known text through WellKnownTextSyntax.a and MultiLineStringCoordinates.s0, and Y
 * rebuilds the text from the srid prefix and the coordinates' o0 output.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: MultiLineString.
 */
public class GeometryMultiLineString extends GeometryValue {
    private MultiLineStringCoordinates coordinates;

    public static GeometryMultiLineString k0(String text, boolean allowSrid) {
        // Not preset to 4326, so the srid comes from the new holder's starting value unless
        // WellKnownTextSyntax.a replaces it.
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeometryMultiLineString result = new GeometryMultiLineString();
        result.f0(srid.b());
        result.coordinates = MultiLineStringCoordinates.s0(body);
        return result;
    }

    public final MultiLineStringCoordinates j0() {
        return coordinates;
    }

    public final void l0(MultiLineStringCoordinates value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        // Requires coordinates to be set by k0 or l0; a null field makes o0() throw
        // NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.D;
    }
}
