package com.sap.cloud.mobile.odata;

/**
 * Geometry value: a collection of other geometry values.
 */
public class z8_2 extends g9_2 {
    private h9_2 items = new h9_2();

    public static z8_2 m0(String text, boolean allowSrid) {
        com.sap.cloud.mobile.odata.core.h1_2 srid = new com.sap.cloud.mobile.odata.core.h1_2();
        String body = nf.a(text, srid, allowSrid);
        String inner = nf.b(body, body.regionMatches(true, 0, "GeometryCollection", 0, 18) ? "GeometryCollection" : "Collection", true);
        we parts = nf.d(inner);
        z8_2 result = new z8_2();
        result.f0(srid.b());
        result.items = new h9_2(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.items.m0(g9_2.e0(parts.s0(i), false));
        }
        return result;
    }

    public final h9_2 k0() {
        return items;
    }

    public final void n0(h9_2 value) {
        items = value;
    }

    @Override
    public String Y(boolean includeSrid) {
        StringBuilder text = new StringBuilder(nf.c(b0(), includeSrid)).append("GeometryCollection(");
        for (int i = 0; i < items.d0(); i++) {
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
