/*
 * Turns geometry collection well-known text into a list of member values and back. m0 runs the
 * text through WellKnownTextSyntax.a, b and d and parses each part with GeometryValue.e0. Y writes
 * the srid prefix once and then each member's text in list order.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geometry value: a collection of other geometry values.
 */
public class GeometryCollection extends GeometryValue {
    private GeometryValueList items = new GeometryValueList();

    public static GeometryCollection m0(String text, boolean allowSrid) {
        // Unlike the geography parsers, this holder is not preset to 4326, so the srid is whatever
        // a new IntHolder holds unless WellKnownTextSyntax.a stores a value.
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        // The test ignores case and compares 18 characters, the length of "GeometryCollection";
        // any other start is cut as "Collection".
        String inner = WellKnownTextSyntax.b(body, body.regionMatches(true, 0, "GeometryCollection", 0, 18) ? "GeometryCollection" : "Collection", true);
        StringList parts = WellKnownTextSyntax.d(inner);
        GeometryCollection result = new GeometryCollection();
        result.f0(srid.b());
        // Presized to the part count; each part goes through GeometryValue.e0 with false as its
        // second flag.
        result.items = new GeometryValueList(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.items.m0(GeometryValue.e0(parts.s0(i), false));
        }
        return result;
    }

    public final GeometryValueList k0() {
        return items;
    }

    public final void n0(GeometryValueList value) {
        items = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        StringBuilder text = new StringBuilder(WellKnownTextSyntax.c(b0(), includeSrid)).append("GeometryCollection(");
        for (int i = 0; i < items.d0(); i++) {
            // Members are joined by commas and each is written with Y(false), so only this call
            // passes includeSrid; members A and B give the prefix, then "GeometryCollection(A,B)".
            if (i != 0) {
                text.append(',');
            }
            text.append(items.n0(i).Y(false));
        }
        return text.append(')').toString();
    }

    @Override
    public a6_2 c() {
        return q3_2.F;
    }
}
