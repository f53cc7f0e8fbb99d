package com.sap.cloud.mobile.odata.core;

/** UTF-8: complete end of a buffer (b), encode (c), decode (d) (Utf8Codec). */
public abstract class TextCodec {

    public static int b(ByteArrayBuffer bytes) {
        return Utf8Codec.findCompleteEndSequence(bytes);
    }

    public static byte[] c(String text) {
        return Utf8Codec.encode(text);
    }

    public static String d(byte[] bytes) {
        return Utf8Codec.decode(bytes);
    }
}
