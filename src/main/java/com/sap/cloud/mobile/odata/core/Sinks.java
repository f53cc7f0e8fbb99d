/*
 * consume accepts any value and does nothing with it.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Sinks {

    public static void consume(Object value) {
    }
}
