package com.sap.cloud.mobile.odata.core;

/** Byte text (a) and unsigned value (c). */
public abstract class ByteFunctions {

    public static String a(byte value) {
        return Byte.toString(value);
    }

    public static int c(byte value) {
        return ByteValues.toUnsignedInt(value);
    }
}
