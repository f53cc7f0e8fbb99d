/*
 * Fatal exception for misuse of an API, built by of or its short alias e from a message. create
 * also calls setMessage so that ExceptionBase.getMessage returns it.
 */
package com.sap.cloud.mobile.odata.core;

public class UsageException extends FatalException {

    public UsageException() {
    }

    protected UsageException(String message, Throwable cause) {
        super(message, cause);
    }

    private static UsageException create(String message) {
        UsageException result = new UsageException(message, null);
        result.setMessage(message);
        return result;
    }

    public static UsageException of(String message) {
        return create(message);
    }

    /** of under its short name. */
    public static UsageException e(String message) {
        return of(message);
    }
}
