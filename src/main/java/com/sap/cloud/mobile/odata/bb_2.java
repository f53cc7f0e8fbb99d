package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a multi line string: its line strings.
 */
public class bb_2 extends ca_2 {
    public bb_2() {
        this(4);
    }

    public bb_2(int initialCapacity) {
        super(initialCapacity);
    }

    static bb_2 s0(String text) {
        return t0(text, true);
    }

    static bb_2 t0(String text, boolean withTypeName) {
        we parts = nf.d(nf.b(text, "MultiLineString", withTypeName));
        bb_2 result = new bb_2(parts.d0());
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
        StringBuilder text = new StringBuilder(includeType ? "MultiLineString" : "").append('(');
        for (int i = 0; i < d0(); i++) {
            if (i != 0) {
                text.append(',');
            }
            text.append(q0(i).p0(false));
        }
        return text.append(')').toString();
    }
}
