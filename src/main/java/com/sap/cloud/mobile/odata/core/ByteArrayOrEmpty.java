package com.sap.cloud.mobile.odata.core;

/** A byte array, empty for null. */
public abstract class ByteArrayOrEmpty {

    public static byte[] a(byte[] bytes) {
        return ByteArrayDefaults.orEmpty(bytes);
    }
}
