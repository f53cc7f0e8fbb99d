/*
 * Fatal exception that wraps another runtime exception. of and its alias e store the cause through
 * setCause, which is what ExceptionBase.getCause returns, and leave the message null.
 */
package com.sap.cloud.mobile.odata.core;

public class UnexpectedException extends FatalException {

    public UnexpectedException() {
    }

    protected UnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }

    private static UnexpectedException create(RuntimeException cause) {
        UnexpectedException result = new UnexpectedException(null, cause);
        result.setCause(cause);
        return result;
    }

    public static UnexpectedException of(RuntimeException cause) {
        return create(cause);
    }

    /** of under its short name. */
    public static UnexpectedException e(RuntimeException cause) {
        return of(cause);
    }
}
