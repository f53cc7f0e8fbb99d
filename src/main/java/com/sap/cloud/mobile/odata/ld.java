package com.sap.cloud.mobile.odata;

/**
 * Request options. v is the shared default, which cannot be changed (md).
 */
public class ld {
    public static final ld v = new md();

    private boolean a = true;
    private a4_2 b;
    private Object c;
    private String d;
    private String e;
    private boolean f = true;
    private boolean i;
    private n9_2 j;
    private p9_2 k;
    private boolean o;
    private UpdateMode q = UpdateMode.MERGE;
    private String u;
    private boolean x0;

    /**
     * A changeable copy.
     */
    ld z() {
        ld copy = new ld();
        copy.a = a;
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.e = e;
        copy.f = f;
        copy.i = i;
        copy.j = j;
        copy.k = k;
        copy.o = o;
        copy.q = q;
        copy.u = u;
        copy.x0 = x0;
        return copy;
    }

    /**
     * A copy with the given custom value (E).
     */
    ld b(Object value) {
        ld copy = z();
        copy.c = value;
        return copy;
    }

    /**
     * A copy with the given change set.
     */
    ld c(Object value) {
        ld copy = z();
        copy.j = (n9_2) value;
        return copy;
    }

    public void C(boolean value) {
        a = value;
    }

    public boolean g() {
        return a;
    }

    public void D(a4_2 value) {
        b = value;
    }

    public a4_2 h() {
        return b;
    }

    public void E(Object value) {
        c = value;
    }

    public Object l() {
        return c;
    }

    public void F(String value) {
        d = value;
    }

    public String m() {
        return d;
    }

    public void G(String value) {
        e = value;
    }

    public String n() {
        return e;
    }

    public void H(boolean value) {
        f = value;
    }

    public boolean p() {
        return f;
    }

    public void I(boolean value) {
        i = value;
    }

    public boolean r() {
        return i;
    }

    public void J(n9_2 value) {
        j = value;
    }

    public n9_2 s() {
        return j;
    }

    public void K(p9_2 value) {
        k = value;
    }

    public p9_2 t() {
        return k;
    }

    public void L(boolean value) {
        o = value;
    }

    public boolean v() {
        return o;
    }

    public void M(UpdateMode value) {
        q = value;
    }

    public UpdateMode w() {
        return q;
    }

    public void N(String value) {
        u = value;
    }

    public String x() {
        return u;
    }

    public void O(boolean value) {
        x0 = value;
    }

    public boolean y() {
        return x0;
    }
}
