package com.sap.cloud.mobile.odata;

/**
 * Subtypes of this class carry an srid and an optional label.
 */
public abstract class w8_2 extends i9_2 {
    /**
     * A new instance starts with srid 4326 and no label.
     */
    public w8_2() {
        this.srid = 4326;
        this.label = null;
    }

    private int srid;
    private String label;

    private static com.sap.cloud.mobile.odata.core.h1_2 U(int init) {
        com.sap.cloud.mobile.odata.core.h1_2 result = new com.sap.cloud.mobile.odata.core.h1_2();
        result.c(init);
        return result;
    }

    /**
     * Parses geography well-known text into the subtype that matches its type prefix. Text with no
     * recognised prefix throws WellKnownTextException, and the message quotes the caller's
     * original wkt.
     */
    public static w8_2 d0(String wkt, boolean useFlags) {
        String normalized = com.sap.cloud.mobile.odata.core.p2_2.Z(com.sap.cloud.mobile.odata.core.p2_2.Y(wkt));
        // This holder starts at 4326 and is passed to nf.a. Whatever it holds afterwards becomes
        // the srid of the result.
        com.sap.cloud.mobile.odata.core.h1_2 defaultSrid = U(4326);
        String value = nf.a(normalized, defaultSrid, useFlags);
        w8_2 result;
        if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "POINT")) result = u8_2.j0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTIPOINT")) result = s8_2.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "LINESTRING")) result = q8_2.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTILINESTRING")) result = r8_2.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "POLYGON")) result = v8_2.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTIPOLYGON")) result = t8_2.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "COLLECTION") || com.sap.cloud.mobile.odata.core.p2_2.M(value, "GEOGRAPHYCOLLECTION")) result = p8_2.k0(value, false);
        else throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.s_2.i("Invalid geography well-known text: ", wkt));
        result = (w8_2) com.sap.cloud.mobile.odata.core.t1_2.b(result);
        // This runs after the subtype parse, so it replaces any srid that parse assigned.
        result.e0(defaultSrid.b());
        return result;
    }

    public abstract String W(boolean useFlags);

    public int Y() {
        return this.srid;
    }

    public String b0() {
        return this.label;
    }

    public void e0(int srid) {
        this.srid = srid;
    }

    public void f0(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return app.json.GeoJson.format(this);
    }
}
