/*
 * Fatal exception built by of from a message. create also stores the message through setMessage,
 * which is what ExceptionBase.getMessage returns.
 */
package com.sap.cloud.mobile.odata.core;

public class NotUniqueException extends FatalException {

    public NotUniqueException() {
    }

    protected NotUniqueException(String message, Throwable cause) {
        super(message, cause);
    }

    private static NotUniqueException create(String message) {
        NotUniqueException result = new NotUniqueException(message, null);
        result.setMessage(message);
        return result;
    }

    public static NotUniqueException of(String message) {
        return create(message);
    }
}
