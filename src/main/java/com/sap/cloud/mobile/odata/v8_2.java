package com.sap.cloud.mobile.odata;

public class v8_2 extends w8_2 {
    private cc coordinates;

    private static com.sap.cloud.mobile.odata.core.h1_2 U(int value) {
        com.sap.cloud.mobile.odata.core.h1_2 result = new com.sap.cloud.mobile.odata.core.h1_2();
        result.c(value);
        return result;
    }

    private static v8_2 g0(int srid, cc coordinates) {
        v8_2 self = new v8_2();
        self.e0(srid);
        self.j0(coordinates);
        return self;
    }

    // Parses well-known text; the SRID defaults to 4326.
    public static v8_2 i0(String wktInput, boolean includeSrid) {
        // The holder starts at 4326 and is passed to nf.a, which can replace the value. The holder
        // is read only after parsing, so the parsed SRID wins.
        com.sap.cloud.mobile.odata.core.h1_2 srid = U(4326);
        String rest = nf.a(wktInput, srid, includeSrid);
        return g0(srid.b(), cc.s0(rest));
    }

    @Override
    public String W(boolean includeSrid) {
        // Output joins the text from nf.c with the coordinates' own o0() text.
        return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(Y(), includeSrid), h0().o0());
    }

    @Override
    public a6_2 c() {
        return q3_2.p;
    }

    public final cc h0() {
        return (cc) com.sap.cloud.mobile.odata.core.u_2.a(this, "coordinates", this.coordinates);
    }

    public final void j0(cc coordinates) {
        this.coordinates = coordinates;
    }
}
