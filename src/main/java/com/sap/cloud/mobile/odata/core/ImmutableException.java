/*
 * Fatal exception built by of from a message. create also stores the message with setMessage,
 * since ExceptionBase.getMessage returns that field.
 */
package com.sap.cloud.mobile.odata.core;

public class ImmutableException extends FatalException {
    public ImmutableException() {
    }

    protected ImmutableException(String message, Throwable cause) {
        super(message, cause);
    }

    private static ImmutableException create(String message) {
        ImmutableException result = new ImmutableException(message, null);
        result.setMessage(message);
        return result;
    }

    public static ImmutableException of(String message) {
        return create(message);
    }
}
