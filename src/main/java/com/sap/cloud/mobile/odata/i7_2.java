package com.sap.cloud.mobile.odata;

/**
 * Empty character stream: reading ends at once.
 */
class i7_2 extends h4_2 {
    @Override
    public int m0() {
        return -1;
    }
}
