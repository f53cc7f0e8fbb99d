package com.sap.cloud.mobile.odata.core;

/** Shared one-character strings for the codes 0 to 255. */
public abstract class CharStrings {

    public static final String[] LATIN1_STRINGS = new String[256];

    static {
        for (int i = 0; i < 256; i++) {
            LATIN1_STRINGS[i] = String.valueOf((char) i);
        }
    }
}
