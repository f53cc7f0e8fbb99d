package com.sap.cloud.mobile.odata;

/**
 * Geography value: a collection of other geography values.
 */
public class p8_2 extends w8_2 {
    private x8_2 items = new x8_2();

    public static p8_2 k0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        srid.c(4326);
        String body = nf.a(text, srid, allowSrid);
        String inner = nf.b(body, body.regionMatches(true, 0, "GeographyCollection", 0, 19) ? "GeographyCollection" : "Collection", true);
        we parts = nf.d(inner);
        p8_2 result = new p8_2();
        result.e0(srid.b());
        result.items = new x8_2(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.items.m0(w8_2.d0(parts.s0(i), false));
        }
        return result;
    }

    public final x8_2 i0() {
        return items;
    }

    public final void l0(x8_2 value) {
        items = value;
    }

    @Override
    public String W(boolean includeSrid) {
        StringBuilder text = new StringBuilder(nf.c(Y(), includeSrid)).append("GeographyCollection(");
        for (int i = 0; i < items.d0(); i++) {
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
