package com.sap.cloud.mobile.odata.core;

/** Byte array defaults under their short names (ByteArrayDefaults): empty for null (a), null for empty (c). */
public abstract class ByteArrayNullOrEmpty {

    public static byte[] a(byte[] bytes) {
        return ByteArrayDefaults.orEmpty(bytes);
    }

    public static byte[] c(byte[] bytes) {
        return ByteArrayDefaults.nullIfEmpty(bytes);
    }
}
