package com.sap.cloud.mobile.odata;

/**
 * Character stream writing into a string buffer.
 */
class l4_2 extends h4_2 {
    private final com.sap.cloud.mobile.odata.core.s_2 target;

    l4_2(com.sap.cloud.mobile.odata.core.s_2 target) {
        this.target = target;
    }

    @Override
    public void s0(char character) {
        target.a(character);
    }

    @Override
    public void t0(String value) {
        target.b(value);
    }
}
