package com.sap.cloud.mobile.odata;

/**
 * List of complex values.
 */
public class d5_2 extends ca_2 {
    private a6_2 type = a6_2.e;
    private String nextLink;

    public d5_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final d5_2 z0(a6_2 listType) {
        type = listType;
        return this;
    }

    @Override
    public a6_2 c() {
        return type;
    }

    public final void m0(c5_2 item) {
        Y().a(item);
    }

    public final void n0(c5_2 item) {
        m0(item);
    }

    public final c5_2 s0(int index) {
        return (c5_2) Y().h(index);
    }

    public final String u0() {
        return nextLink;
    }

    public final void v0(String value) {
        nextLink = value;
    }
}
