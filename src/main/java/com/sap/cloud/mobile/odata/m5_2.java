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
    private k_2 annotations = k_2.X;
    private final gc parameters = new gc();

    public final k_2 a() {
        return annotations;
    }

    /**
     * Parameter types by name.
     */
    public final gc l() {
        return parameters;
    }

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
