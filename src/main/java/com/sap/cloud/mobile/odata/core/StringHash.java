package com.sap.cloud.mobile.odata.core;

/** The hash code of a text (PearsonHash). */
public abstract class StringHash {

    public static int a(String text) {
        return PearsonHash.hash(text);
    }
}
