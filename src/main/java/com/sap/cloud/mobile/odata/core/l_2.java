package com.sap.cloud.mobile.odata.core;

/** The bytes from an index on. */
public abstract class l_2 {

    public static byte[] b(byte[] source, int start) {
        return ByteArrayUtils.copyFrom(source, start);
    }
}
