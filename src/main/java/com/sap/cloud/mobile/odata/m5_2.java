package com.sap.cloud.mobile.odata;

/**
 * Data method (function or action) of the service.
 */
public class m5_2 {
    private String name = "";
    private String httpMethod = "GET";
    private boolean bound = false;
    private boolean removed = false;
    private o7_2 entitySet;

    public final o7_2 c() {
        return entitySet;
    }

    public final String d() {
        return httpMethod;
    }

    public final boolean F() {
        return removed;
    }

    public final String o() {
        return name;
    }

    public final boolean y() {
        return bound;
    }
}
