package com.sap.cloud.mobile.odata.core;

/** Unboxes a Character. */
public abstract class m1_2 {

    public static char a(Character value) {
        return value.charValue();
    }
}
