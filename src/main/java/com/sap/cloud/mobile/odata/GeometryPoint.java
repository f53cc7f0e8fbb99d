/*
 * Models a point geometry as GeometryValue's srid plus an ac held in coordinates. k0 reads both
 * from well-known text, and Y writes them back.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: Point.
 */
public class GeometryPoint extends GeometryValue {
    private ac coordinates;

    public static GeometryPoint k0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        GeometryPoint result = new GeometryPoint();
        result.f0(srid.b());
        result.coordinates = ac.s0(body);
        return result;
    }

    /**
     * Returns the field as is, so it is null until k0 or l0 sets it. Y needs it set.
     */
    public final ac j0() {
        return coordinates;
    }

    public final void l0(ac value) {
        coordinates = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(b0(), includeSrid), coordinates.o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.P;
    }
}
