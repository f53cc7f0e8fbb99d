package com.sap.cloud.mobile.odata.core;

/** Base64 text of bytes (a) and bytes of base64 text (d) (Base642). */
public abstract class i_2 {

    public static String a(byte[] input, boolean padded, boolean urlSafe) {
        return Base642.encodeBase64(input, padded, urlSafe);
    }

    public static byte[] d(String value) {
        return Base642.decodeBase64(value);
    }
}
