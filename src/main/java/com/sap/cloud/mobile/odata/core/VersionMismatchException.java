/*
 * Fatal exception built by of from a message. create stores the message again through setMessage,
 * the field that ExceptionBase.getMessage returns.
 */
package com.sap.cloud.mobile.odata.core;

public class VersionMismatchException extends FatalException {

    public VersionMismatchException() {
    }

    protected VersionMismatchException(String message, Throwable cause) {
        super(message, cause);
    }

    private static VersionMismatchException create(String message) {
        VersionMismatchException result = new VersionMismatchException(message, null);
        result.setMessage(message);
        return result;
    }

    public static VersionMismatchException of(String message) {
        return create(message);
    }
}
