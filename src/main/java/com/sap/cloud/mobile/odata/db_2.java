package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a multi point: its points.
 */
public class db_2 extends ca_2 {
    public db_2() {
        this(4);
    }

    public db_2(int initialCapacity) {
        super(initialCapacity);
    }

    static db_2 s0(String text) {
        return t0(text, true);
    }

    static db_2 t0(String text, boolean withTypeName) {
        we parts = nf.d(nf.b(text, "MultiPoint", withTypeName));
        db_2 result = new db_2(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.n0(ac.t0(parts.s0(i), false));
        }
        return result;
    }

    public final void n0(ac item) {
        Y().a(item);
    }

    public final ac q0(int index) {
        return (ac) Y().h(index);
    }

    String o0() {
        return p0(true);
    }

    String p0(boolean includeType) {
        StringBuilder text = new StringBuilder(includeType ? "MultiPoint" : "").append('(');
        for (int i = 0; i < d0(); i++) {
            if (i != 0) {
                text.append(',');
            }
            text.append("(" + q0(i).p0(false) + ")");
        }
        return text.append(')').toString();
    }
}
