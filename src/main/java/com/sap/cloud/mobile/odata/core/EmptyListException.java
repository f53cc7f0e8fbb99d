/*
 * Fatal exception built by of from a message. create stores the message again through setMessage,
 * which is the field ExceptionBase.getMessage returns.
 */
package com.sap.cloud.mobile.odata.core;

public class EmptyListException extends FatalException {

    public EmptyListException() {
    }

    protected EmptyListException(String message, Throwable cause) {
        super(message, cause);
    }

    private static EmptyListException create(String message) {
        EmptyListException result = new EmptyListException(message, null);
        result.setMessage(message);
        return result;
    }

    public static EmptyListException of(String message) {
        return create(message);
    }
}
