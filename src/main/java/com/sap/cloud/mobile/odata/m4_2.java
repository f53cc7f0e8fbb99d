package com.sap.cloud.mobile.odata;

/**
 * Character stream over another one, where read characters can be put back.
 */
class m4_2 extends h4_2 {
    private final h4_2 source;
    private final StringBuilder pushed = new StringBuilder();

    m4_2(h4_2 source) {
        this.source = source;
    }

    @Override
    public boolean k0() {
        return true;
    }

    @Override
    public int m0() {
        int last = pushed.length() - 1;
        if (last >= 0) {
            char c = pushed.charAt(last);
            pushed.setLength(last);
            return c;
        }
        return source.m0();
    }

    @Override
    public void p0(char value) {
        pushed.append(value);
    }

    @Override
    public void close() {
        source.close();
    }
}
