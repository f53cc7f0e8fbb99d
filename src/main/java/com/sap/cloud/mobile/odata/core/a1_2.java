package com.sap.cloud.mobile.odata.core;

import org.slf4j.LoggerFactory;

/** Loggers by name. */
public abstract class a1_2 {

    public static z0_2 a(String name) {
        return new z0_2(LoggerFactory.getLogger(name));
    }
}
