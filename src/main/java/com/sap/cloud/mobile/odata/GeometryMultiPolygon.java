/*
 * Models a multipolygon geometry as the srid kept by GeometryValue plus a MultiPolygonCoordinates.
 * k0 reads well-known text into both, and Y writes them back out.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: MultiPolygon.
 */
public class GeometryMultiPolygon extends GeometryValue {
    private MultiPolygonCoordinates coordinates;

    /**
     * WellKnownTextSyntax.a returns the body and fills the holder. The holder is read only after
     * that call, so the srid is set before s0 parses the coordinates.
     */
    public static GeometryMultiPolygon k0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeometryMultiPolygon result = new GeometryMultiPolygon();
        result.f0(srid.b());
        result.coordinates = MultiPolygonCoordinates.s0(body);
        return result;
    }

    public final MultiPolygonCoordinates j0() {
        return coordinates;
    }

    public final void l0(MultiPolygonCoordinates value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        // Calls o0 on coordinates, so k0 or l0 must have set it first.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.E;
    }
}
