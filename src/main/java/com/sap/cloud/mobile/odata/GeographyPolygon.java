/*
 * Geography polygon built from well-known text and written back to it: parsing splits off the SRID
 * part and turns the remaining text into PolygonCoordinates, and output joins the SRID part with
 * the coordinates text.
 */
package com.sap.cloud.mobile.odata;

public class GeographyPolygon extends GeographyValue {
    private PolygonCoordinates coordinates;

    private static com.sap.cloud.mobile.odata.core.IntHolder U(int value) {
        com.sap.cloud.mobile.odata.core.IntHolder result = new com.sap.cloud.mobile.odata.core.IntHolder();
        result.c(value);
        return result;
    }

    private static GeographyPolygon g0(int srid, PolygonCoordinates coordinates) {
        GeographyPolygon self = new GeographyPolygon();
        self.e0(srid);
        self.j0(coordinates);
        return self;
    }

    // Parses well-known text; the SRID defaults to 4326.
    public static GeographyPolygon i0(String wktInput, boolean includeSrid) {
        // The holder starts at 4326 and is read after the syntax call, so an SRID in the input can
        // replace the default.
        com.sap.cloud.mobile.odata.core.IntHolder srid = U(4326);
        // Returns the text after the SRID part, which PolygonCoordinates.s0 parses.
        String rest = WellKnownTextSyntax.a(wktInput, srid, includeSrid);
        return g0(srid.b(), PolygonCoordinates.s0(rest));
    }

    @Override
    public String W(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(Y(), includeSrid), h0().o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.p;
    }

    public final PolygonCoordinates h0() {
        return (PolygonCoordinates) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "coordinates", this.coordinates);
    }

    public final void j0(PolygonCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
