package com.sap.cloud.mobile.odata;

/**
 * Character stream reading a range of a string; a read character can be put back.
 */
class k4_2 extends h4_2 {
    private final String text;
    private final int start;
    private final int end;
    private int next;

    k4_2(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        next = start;
    }

    @Override
    public boolean k0() {
        return true;
    }

    @Override
    public int m0() {
        return next < end ? text.charAt(next++) : -1;
    }

    @Override
    public void p0(char value) {
        if (next == start || text.charAt(next - 1) != value) {
            super.p0(value);
        }
        next--;
    }
}
