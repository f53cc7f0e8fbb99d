package com.sap.cloud.mobile.odata.core;

/** The bytes from an index on. */
public abstract class ByteArrayTail {

    public static byte[] b(byte[] source, int start) {
        return ByteArrayUtils.copyFrom(source, start);
    }
}
