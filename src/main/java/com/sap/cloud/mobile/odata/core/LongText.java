/*
 * Renders a long as decimal text with Long.toString.
 */
package com.sap.cloud.mobile.odata.core;

/** Long text. */
public abstract class LongText {

    public static String a(long value) {
        return Long.toString(value);
    }
}
