package com.sap.cloud.mobile.odata;

/**
 * GUID value (Edm.Guid).
 */
public class p9_2 extends e6_2 {
    private final java.util.UUID s;

    private p9_2(java.util.UUID value) {
        s = value;
    }

    static p9_2 of(java.util.UUID value) {
        return new p9_2(value);
    }

    /**
     * Parses the OData literal text; null gives null.
     */
    public static p9_2 e0(String text) {
        return text == null ? null : new p9_2(java.util.UUID.fromString(text));
    }

    /**
     * A new random GUID.
     */
    public static p9_2 f0() {
        return new p9_2(java.util.UUID.randomUUID());
    }

    /**
     * The text without hyphens.
     */
    public final String h0() {
        return s.toString().replace("-", "");
    }

    public final com.sap.cloud.mobile.odata.core.o0_2 b0() {
        return com.sap.cloud.mobile.odata.core.o0_2.a(s.toString());
    }

    @Override
    public int T() {
        return 17;
    }

    @Override
    public a6_2 c() {
        return q3_2.u;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof p9_2 && ((p9_2) obj).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return s.toString();
    }
}
