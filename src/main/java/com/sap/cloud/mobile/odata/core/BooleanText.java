/*
 * Delegates a boolean's text form to BooleanStrings.booleanToString, adding nothing.
 */
package com.sap.cloud.mobile.odata.core;

/** Boolean text (BooleanStrings). */
public abstract class BooleanText {

    public static String a(boolean value) {
        return BooleanStrings.booleanToString(value);
    }
}
