package com.sap.cloud.mobile.odata.core;

/** Hexadecimal: digit character (d), text of bytes (b) (Base16). */
public abstract class Hex {

    public static String b(byte[] data) {
        return Base16.encodeBase16(data);
    }

    public static char d(int value) {
        return Base16.hexDigitChar(value);
    }
}
