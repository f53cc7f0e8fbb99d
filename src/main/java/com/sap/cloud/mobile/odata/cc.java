package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a polygon: its rings, each a closed line string.
 */
public class cc extends ca_2 {
    public cc() {
        this(4);
    }

    public cc(int initialCapacity) {
        super(initialCapacity);
    }

    static cc s0(String text) {
        return t0(text, true);
    }

    static cc t0(String text, boolean withTypeName) {
        we parts = nf.d(nf.b(text, "Polygon", withTypeName));
        cc result = new cc(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.n0(ba_2.t0(parts.s0(i), false));
        }
        return result;
    }

    public final void n0(ba_2 item) {
        Y().a(item);
    }

    public final ba_2 q0(int index) {
        return (ba_2) Y().h(index);
    }

    String o0() {
        return p0(true);
    }

    String p0(boolean includeType) {
        StringBuilder text = new StringBuilder(includeType ? "Polygon" : "").append('(');
        for (int i = 0; i < d0(); i++) {
            if (i != 0) {
                text.append(',');
            }
            text.append(q0(i).p0(false));
        }
        return text.append(')').toString();
    }
}
