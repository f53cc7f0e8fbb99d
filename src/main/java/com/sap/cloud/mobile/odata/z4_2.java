package com.sap.cloud.mobile.odata;

/**
 * Complex type.
 */
public class z4_2 extends cf {
    private com.sap.cloud.mobile.odata.core.y1_2 factory;

    public z4_2() {
        super(43);
    }

    public com.sap.cloud.mobile.odata.core.y1_2 R() {
        return factory;
    }

    public void P0(com.sap.cloud.mobile.odata.core.y1_2 objectFactory) {
        factory = objectFactory;
    }
}
