/*
 * Exception directly under ExceptionBase for failed UTF-8 conversions. decodeFailure and
 * encodeFailure give fixed messages, and e is a short alias for decodeFailure.
 */
package com.sap.cloud.mobile.odata.core;

public class UTF8Exception extends ExceptionBase {

    public UTF8Exception() {
    }

    protected UTF8Exception(String message, Throwable cause) {
        super(message, cause);
    }

    private static UTF8Exception create(String message) {
        UTF8Exception result = new UTF8Exception(message, null);
        // The message is stored again here because ExceptionBase.getMessage returns this field.
        result.setMessage(message);
        return result;
    }

    public static UTF8Exception decodeFailure() {
        return create("Cannot decode binary UTF-8 format to string. Some content must be invalid for UTF-8.");
    }

    public static UTF8Exception encodeFailure() {
        return create("Cannot encode string to UTF-8 binary format. Some content must be invalid for UTF-8.");
    }

    /** decodeFailure under its short name. */
    public static UTF8Exception e() {
        return decodeFailure();
    }
}
