package com.sap.cloud.mobile.odata.core;

import org.slf4j.Logger;

/** A named logger: info (a), debug enabled (k), debug (m). */
public class NamedLogger {

    private final Logger logger;

    public NamedLogger(Logger logger) {
        this.logger = logger;
    }

    public void a(String message) {
        logger.info(message);
    }

    public boolean k() {
        return logger.isDebugEnabled();
    }

    public void m(String message) {
        logger.debug(message);
    }
}
