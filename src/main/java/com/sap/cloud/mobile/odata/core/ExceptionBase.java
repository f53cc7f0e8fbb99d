/*
 * Root runtime exception of the core package. It keeps its own message and cause fields, and
 * getMessage and getCause return these in place of the values held by RuntimeException.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ExceptionBase extends RuntimeException {

    private RuntimeException cause;
    private String message;

    public ExceptionBase() {
    }

    protected ExceptionBase(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Returns only what setCause stored, so a throwable passed to the constructor alone does not
     * appear here. For this reason the subclass factories call setCause or setMessage.
     */
    @Override
    public final RuntimeException getCause() {
        return cause;
    }

    public final void setCause(RuntimeException cause) {
        this.cause = cause;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return Exceptions.describe(this);
    }
}
