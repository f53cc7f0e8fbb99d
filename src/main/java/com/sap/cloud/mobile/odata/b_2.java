package com.sap.cloud.mobile.odata;

/**
 * Aggregate expression of an aggregate transformation: $count, or a value with an optional method,
 * alias and "from" items, applied under an optional navigation path.
 */
public class b_2 {
    private boolean count = false;
    private e6_2 value;
    private f_2 method;
    private String alias;
    private hc path;
    private final e_2 from = new e_2();

    public final e_2 f() {
        return from;
    }

    public final String g() {
        return alias;
    }

    public final f_2 h() {
        return method;
    }

    public final hc i() {
        return path;
    }

    public final e6_2 j() {
        return value;
    }

    public final boolean k() {
        return count;
    }
}
