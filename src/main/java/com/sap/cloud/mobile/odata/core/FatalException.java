/*
 * Common parent of the fatal core exceptions, adding only the two constructors.
 */
package com.sap.cloud.mobile.odata.core;

public class FatalException extends ExceptionBase {

    public FatalException() {
    }

    protected FatalException(String message, Throwable cause) {
        super(message, cause);
    }
}
