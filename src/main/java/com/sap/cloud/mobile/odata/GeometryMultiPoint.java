/*
 * Holds a geometry MultiPoint as MultiPointCoordinates plus the inherited srid. k0 builds one from
 * well-known text via WellKnownTextSyntax.a and MultiPointCoordinates.s0, and Y joins the srid
 * prefix with the coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: MultiPoint.
 */
public class GeometryMultiPoint extends GeometryValue {
    private MultiPointCoordinates coordinates;

    public static GeometryMultiPoint k0(String text, boolean allowSrid) {
        // Left at a new IntHolder's starting value rather than 4326, unless WellKnownTextSyntax.a
        // stores an srid.
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeometryMultiPoint result = new GeometryMultiPoint();
        result.f0(srid.b());
        result.coordinates = MultiPointCoordinates.s0(body);
        return result;
    }

    public final MultiPointCoordinates j0() {
        return coordinates;
    }

    public final void l0(MultiPointCoordinates value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        // coordinates must be set by k0 or l0 first, or o0() throws NullPointerException.
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.z;
    }
}
