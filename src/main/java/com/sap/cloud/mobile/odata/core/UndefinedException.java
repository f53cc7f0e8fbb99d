/*
 * Fatal exception built by of, or by its short alias e, from a message. create repeats the message
 * through setMessage, because ExceptionBase.getMessage reads only that field.
 */
package com.sap.cloud.mobile.odata.core;

public class UndefinedException extends FatalException {

    public UndefinedException() {
    }

    protected UndefinedException(String message, Throwable cause) {
        super(message, cause);
    }

    private static UndefinedException create(String message) {
        UndefinedException result = new UndefinedException(message, null);
        result.setMessage(message);
        return result;
    }

    public static UndefinedException of(String message) {
        return create(message);
    }

    /** of under its short name. */
    public static UndefinedException e(String message) {
        return of(message);
    }
}
