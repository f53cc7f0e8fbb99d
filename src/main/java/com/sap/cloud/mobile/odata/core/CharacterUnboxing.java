package com.sap.cloud.mobile.odata.core;

/** Unboxes a Character. */
public abstract class CharacterUnboxing {

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    public static char a(Character value) {
        return value.charValue();
    }
}
