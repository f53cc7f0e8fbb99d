package com.sap.cloud.mobile.odata.core;

/** The empty byte array. */
public abstract class j_2 {

    public static final byte[] a = new byte[0];
}
