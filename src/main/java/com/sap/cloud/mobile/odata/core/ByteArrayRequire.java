package com.sap.cloud.mobile.odata.core;

/** A byte array that must not be null. */
public abstract class ByteArrayRequire {

    public static byte[] a(byte[] bytes) {
        return ByteArrayChecks.checkNotNull(bytes);
    }
}
