package com.sap.cloud.mobile.odata.core;

import java.io.IOException;

/** An I/O failure passed on unchecked. */
public class RuntimeIOException extends RuntimeException {

    public RuntimeIOException(IOException cause) {
        super(cause);
    }
}
