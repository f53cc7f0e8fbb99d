package com.sap.cloud.mobile.odata;

/**
 * filter transformation.
 */
public class l8_2 extends gf {
    private pc filter;

    public static l8_2 p0(pc filter) {
        l8_2 result = new l8_2();
        result.filter = filter;
        return result;
    }

    public final pc q0() {
        return filter;
    }
}
