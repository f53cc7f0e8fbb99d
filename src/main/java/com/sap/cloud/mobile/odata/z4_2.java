package com.sap.cloud.mobile.odata;

/**
 * Complex type.
 */
public class z4_2 extends cf {
    public z4_2() {
        super(43);
    }
}
