package com.sap.cloud.mobile.odata;

/**
 * Context for writing query URLs and values: the OData version (400 for 4.0), flags, the service
 * name, parameter aliases and the base of relative entity URLs.
 */
public class j5_2 {
    private int version = 400;
    private int flags = 0;
    private String serviceName;
    private String relativeBase = "";
    private h6_2 aliases;

    /**
     * A new context with the defaults.
     */
    public static j5_2 g() {
        return new j5_2();
    }

    /**
     * Alias for a value, registered under the next free name.
     */
    public String c(e6_2 value) {
        if (aliases == null) {
            aliases = new h6_2();
        }
        String name = com.sap.cloud.mobile.odata.core.s_2.i("p", String.valueOf(aliases.size() + 1));
        aliases.h0(name, value);
        return name;
    }

    public final h6_2 h() {
        return aliases;
    }

    public final String i() {
        return serviceName;
    }

    public final boolean j(int flag) {
        return (flags & flag) != 0;
    }

    public final int k() {
        return flags;
    }

    public final void O(int value) {
        flags = value;
    }

    public final String w() {
        return relativeBase;
    }

    public final int x() {
        return version;
    }

    public final j5_2 U(int value) {
        version = value;
        return this;
    }

    public final void z(String value) {
        serviceName = value;
    }
}
