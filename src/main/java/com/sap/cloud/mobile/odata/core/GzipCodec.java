package com.sap.cloud.mobile.odata.core;

/** Gzip: decompress (a), compress (c), available (e). */
public abstract class GzipCodec {

    public static byte[] a(byte[] data) {
        return Gzip.decompress(data);
    }

    public static byte[] c(byte[] data) {
        return Gzip.compress(data);
    }

    public static boolean e() {
        return Gzip.isAvailable();
    }
}
