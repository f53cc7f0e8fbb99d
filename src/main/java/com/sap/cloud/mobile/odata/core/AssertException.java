/*
 * Fatal exception built by of from a message. create also calls setMessage, since getMessage in
 * ExceptionBase returns that field.
 */
package com.sap.cloud.mobile.odata.core;

public class AssertException extends FatalException {

    public AssertException() {
    }

    protected AssertException(String message, Throwable cause) {
        super(message, cause);
    }

    private static AssertException create(String message) {
        AssertException result = new AssertException(message, null);
        result.setMessage(message);
        return result;
    }

    public static AssertException of(String message) {
        return create(message);
    }
}
