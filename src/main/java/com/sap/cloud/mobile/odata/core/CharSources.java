/*
 * Each call creates a new LoggerAdapter labelled with the given text.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class CharSources {

    public static Logger charSource(String label) {
        return new LoggerAdapter(label);
    }
}
