/*
 * Holds a geography MultiPolygon as MultiPolygonCoordinates plus the inherited srid. i0 parses
 * well-known text through WellKnownTextSyntax.a and MultiPolygonCoordinates.s0, and W writes it
 * back as the srid prefix followed by the coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: MultiPolygon.
 */
public class GeographyMultiPolygon extends GeographyValue {
    private MultiPolygonCoordinates coordinates;

    public static GeographyMultiPolygon i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // Starts at 4326; the holder is read only after WellKnownTextSyntax.a, so whatever that
        // call leaves there becomes the srid.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeographyMultiPolygon result = new GeographyMultiPolygon();
        result.e0(srid.b());
        result.coordinates = MultiPolygonCoordinates.s0(body);
        return result;
    }

    public final MultiPolygonCoordinates h0() {
        return coordinates;
    }

    public final void j0(MultiPolygonCoordinates value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        // Relies on coordinates being set by i0 or j0; a null field makes o0() throw
        // NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.L;
    }
}
