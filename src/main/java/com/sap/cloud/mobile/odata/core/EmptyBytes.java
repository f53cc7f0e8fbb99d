package com.sap.cloud.mobile.odata.core;

/** The empty byte array. */
public abstract class EmptyBytes {

    public static final byte[] a = new byte[0];
}
