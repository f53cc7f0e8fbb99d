/*
 * Fatal exception built by of, whose argument, named key, becomes the message. create also stores
 * it through setMessage so that getMessage returns it.
 */
package com.sap.cloud.mobile.odata.core;

public class ListIndexException extends FatalException {

    public ListIndexException() {
    }

    protected ListIndexException(String message, Throwable cause) {
        super(message, cause);
    }

    private static ListIndexException create(String message) {
        ListIndexException result = new ListIndexException(message, null);
        result.setMessage(message);
        return result;
    }

    public static ListIndexException of(String key) {
        return create(key);
    }
}
