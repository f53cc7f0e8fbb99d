/*
 * Compares two byte arrays by handing both to ByteArrayComparison.arrayEquals unchanged.
 */
package com.sap.cloud.mobile.odata.core;

/** Byte array equality. */
public abstract class ByteArrayEquality {

    public static boolean b(byte[] left, byte[] right) {
        return ByteArrayComparison.arrayEquals(left, right);
    }
}
