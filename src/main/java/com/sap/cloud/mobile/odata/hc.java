package com.sap.cloud.mobile.odata;

/**
 * Expression that names a path (a property, a property path).
 */
public abstract class hc extends id {
    public abstract t5_2 o0();
}
