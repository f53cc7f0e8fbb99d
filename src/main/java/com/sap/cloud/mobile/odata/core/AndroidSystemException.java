/*
 * Package-private exception whose of factory stores the message both through the constructor and
 * through setMessage, because ExceptionBase.getMessage reads only the latter.
 */
package com.sap.cloud.mobile.odata.core;

class AndroidSystemException extends ExceptionBase {

    public AndroidSystemException() {
    }

    protected AndroidSystemException(String message, Throwable cause) {
        super(message, cause);
    }

    private static AndroidSystemException create(String message) {
        AndroidSystemException result = new AndroidSystemException(message, null);
        result.setMessage(message);
        return result;
    }

    public static AndroidSystemException of(String message) {
        return create(message);
    }
}
