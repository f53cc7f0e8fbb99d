package com.sap.cloud.mobile.odata;

/**
 * "from" item of an aggregate expression: a value and an optional method.
 */
public class d_2 {
    private hc value;
    private f_2 method;

    public final f_2 c() {
        return method;
    }

    public final hc d() {
        return value;
    }
}
