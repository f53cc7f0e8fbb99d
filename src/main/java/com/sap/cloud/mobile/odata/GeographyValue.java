/*
 * Parses geography well-known text into the matching geography subtype, and holds the spatial
 * reference id and an optional label that every geography value carries. d0 normalizes the text
 * with p2_2.Y then p2_2.Z. It passes the result and a holder seeded with 4326 to
 * WellKnownTextSyntax.a, and the returned text picks the subtype parser. The holder's final value
 * then becomes the result's SRID. toString renders the value through app.json.GeoJson.format.
 */
package com.sap.cloud.mobile.odata;

public abstract class GeographyValue extends GeospatialValue {
    public GeographyValue() {
        // New values default to SRID 4326; d0 seeds its holder with the same number, so a parsed
        // value also ends with 4326 unless WellKnownTextSyntax.a changes the holder.
        this.srid = 4326;
        this.label = null;
    }

    private int srid;
    private String label;

    /**
     * Wraps an int in a mutable IntHolder, so the holder passed to WellKnownTextSyntax.a can be
     * read back with b() afterwards.
     */
    private static com.sap.cloud.mobile.odata.core.IntHolder U(int init) {
        com.sap.cloud.mobile.odata.core.IntHolder result = new com.sap.cloud.mobile.odata.core.IntHolder();
        result.c(init);
        return result;
    }

    public static GeographyValue d0(String wkt, boolean useFlags) {
        String normalized = com.sap.cloud.mobile.odata.core.p2_2.Z(com.sap.cloud.mobile.odata.core.p2_2.Y(wkt));
        com.sap.cloud.mobile.odata.core.IntHolder defaultSrid = U(4326);
        String value = WellKnownTextSyntax.a(normalized, defaultSrid, useFlags);
        GeographyValue result;
        // The subtype parsers all get false, and text matching none of the keywords throws
        // WellKnownTextException quoting the original input, not the normalized text.
        if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "POINT")) result = GeographyPointValue.j0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTIPOINT")) result = GeographyMultiPoint.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "LINESTRING")) result = GeographyLineString.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTILINESTRING")) result = GeographyMultiLineString.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "POLYGON")) result = GeographyPolygon.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "MULTIPOLYGON")) result = GeographyMultiPolygon.i0(value, false);
        else if (com.sap.cloud.mobile.odata.core.p2_2.M(value, "COLLECTION") || com.sap.cloud.mobile.odata.core.p2_2.M(value, "GEOGRAPHYCOLLECTION")) result = GeographyCollection.k0(value, false);
        else throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.CharBuffer.i("Invalid geography well-known text: ", wkt));
        result = (GeographyValue) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(result);
        // The SRID is set last, after the subtype parser has run, so the result carries the
        // holder's value.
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
