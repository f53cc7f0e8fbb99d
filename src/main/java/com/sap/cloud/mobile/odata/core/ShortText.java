/*
 * Renders a short as decimal text with Short.toString.
 */
package com.sap.cloud.mobile.odata.core;

/** Short text. */
public abstract class ShortText {

    public static String a(short value) {
        return Short.toString(value);
    }
}
