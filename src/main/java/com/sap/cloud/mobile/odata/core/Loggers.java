/*
 * Wraps the SLF4J logger for the given name in a new NamedLogger.
 */
package com.sap.cloud.mobile.odata.core;

import org.slf4j.LoggerFactory;

/** Loggers by name. */
public abstract class Loggers {

    public static NamedLogger a(String name) {
        return new NamedLogger(LoggerFactory.getLogger(name));
    }
}
