/*
 * Holds a geography MultiLineString as MultiLineStringCoordinates plus the inherited srid. i0
 * parses well-known text through WellKnownTextSyntax.a and MultiLineStringCoordinates.s0, and W
 * rebuilds the text from the srid prefix and the coordinates' o0 output.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: MultiLineString.
 */
public class GeographyMultiLineString extends GeographyValue {
    private MultiLineStringCoordinates coordinates;

    public static GeographyMultiLineString i0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // Preset to 4326; because it is read only after WellKnownTextSyntax.a returns, a value
        // stored by that call replaces the default.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeographyMultiLineString result = new GeographyMultiLineString();
        result.e0(srid.b());
        result.coordinates = MultiLineStringCoordinates.s0(body);
        return result;
    }

    public final MultiLineStringCoordinates h0() {
        return coordinates;
    }

    public final void j0(MultiLineStringCoordinates value) {
        coordinates = value;
    }

    @Override
    public String W(boolean includeSrid) {
        // Works only once coordinates has been set by i0 or j0, since a null field makes o0()
        // throw NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.K;
    }
}
