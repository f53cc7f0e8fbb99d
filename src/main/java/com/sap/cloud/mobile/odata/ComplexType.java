/*
 * Structure type carrying an object factory that starts null, is set through P0 and is returned by
 * R().
 */
package com.sap.cloud.mobile.odata;

/**
 * Complex type.
 */
public class ComplexType extends StructureType {
    private com.sap.cloud.mobile.odata.core.ObjectFactory factory;

    public ComplexType() {
        super(43);
    }

    public com.sap.cloud.mobile.odata.core.ObjectFactory R() {
        return factory;
    }

    public void P0(com.sap.cloud.mobile.odata.core.ObjectFactory objectFactory) {
        factory = objectFactory;
    }
}
