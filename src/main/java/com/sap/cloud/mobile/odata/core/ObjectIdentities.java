/*
 * Renders an object's identity hash code in base 16 behind a leading "@". A null object gives
 * "@(null)" instead of a number.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ObjectIdentities {

    public static String identityTag(Object self) {
        return CharBufferBase.concat2("@", identityHex(self));
    }

    public static String identityHex(Object self) {
        if (self == null) {
            return "(null)";
        }
        return IntegerFormat.toRadixString(System.identityHashCode(self), 16);
    }
}
