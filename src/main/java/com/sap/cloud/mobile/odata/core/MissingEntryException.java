/*
 * Fatal exception built by of from a key used as the message. create also calls setMessage,
 * because ExceptionBase.getMessage returns that field.
 */
package com.sap.cloud.mobile.odata.core;

public class MissingEntryException extends FatalException {

    public MissingEntryException() {
    }

    protected MissingEntryException(String message, Throwable cause) {
        super(message, cause);
    }

    private static MissingEntryException create(String message) {
        MissingEntryException result = new MissingEntryException(message, null);
        result.setMessage(message);
        return result;
    }

    public static MissingEntryException of(String key) {
        return create(key);
    }
}
