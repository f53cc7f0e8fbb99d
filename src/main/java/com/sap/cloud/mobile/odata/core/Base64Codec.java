package com.sap.cloud.mobile.odata.core;

/** Base64 text of bytes (a) and bytes of base64 text (d) (Base64). */
public abstract class Base64Codec {

    public static String a(byte[] input, boolean padded, boolean urlSafe) {
        return Base64.encodeBase64(input, padded, urlSafe);
    }

    public static byte[] d(String value) {
        return Base64.decodeBase64(value);
    }
}
