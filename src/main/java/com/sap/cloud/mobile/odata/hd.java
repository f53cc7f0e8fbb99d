package com.sap.cloud.mobile.odata;

/**
 * Type reference in an expression (as in isof or cast).
 */
public class hd extends e6_2 {
    private final a6_2 type;

    public hd(a6_2 type) {
        this.type = type;
    }

    @Override
    public a6_2 c() {
        return type;
    }
}
