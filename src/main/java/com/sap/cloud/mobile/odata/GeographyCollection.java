/*
 * Turns geography collection well-known text into a list of member values and back. k0 passes the
 * text through WellKnownTextSyntax.a, b and d, then parses each resulting part with
 * GeographyValue.d0. W writes the srid prefix once and then each member's text in list order.
 */
package com.sap.cloud.mobile.odata;

/**
 * Geography value: a collection of other geography values.
 */
public class GeographyCollection extends GeographyValue {
    private GeographyValueList items = new GeographyValueList();

    public static GeographyCollection k0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.IntHolder srid = new com.sap.cloud.mobile.odata.core.IntHolder();
        // The holder starts at 4326 and is read only after WellKnownTextSyntax.a has run, so any
        // value a leaves in it becomes the result's srid.
        srid.c(4326);
        String body = WellKnownTextSyntax.a(text, srid, allowSrid);
        // The test ignores case and compares 19 characters, the length of "GeographyCollection";
        // any other start is cut as the shorter "Collection" keyword.
        String inner = WellKnownTextSyntax.b(body, body.regionMatches(true, 0, "GeographyCollection", 0, 19) ? "GeographyCollection" : "Collection", true);
        StringList parts = WellKnownTextSyntax.d(inner);
        GeographyCollection result = new GeographyCollection();
        result.e0(srid.b());
        // The list is presized to the part count, and each part is parsed by GeographyValue.d0
        // with false as its second flag.
        result.items = new GeographyValueList(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.items.m0(GeographyValue.d0(parts.s0(i), false));
        }
        return result;
    }

    public final GeographyValueList i0() {
        return items;
    }

    public final void l0(GeographyValueList value) {
        items = value;
    }

    @Override
    public String W(boolean includeSrid) {
        StringBuilder text = new StringBuilder(WellKnownTextSyntax.c(Y(), includeSrid)).append("GeographyCollection(");
        for (int i = 0; i < items.d0(); i++) {
            // Members are comma-separated and written with W(false), so only this outer call
            // passes includeSrid on; two members A and B give the prefix, then
            // "GeographyCollection(A,B)".
            if (i != 0) {
                text.append(',');
            }
            text.append(items.n0(i).W(false));
        }
        return text.append(')').toString();
    }

    @Override
    public a6_2 c() {
        return q3_2.M;
    }
}
