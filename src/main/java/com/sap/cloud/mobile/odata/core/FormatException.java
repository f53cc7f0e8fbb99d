/*
 * Fatal exception for format errors. of and withDetail can append a detail to the message, while
 * fromMessage uses the message as given.
 */
package com.sap.cloud.mobile.odata.core;

public class FormatException extends FatalException {
    public FormatException() {
    }

    protected FormatException(String message, Throwable cause) {
        super(message, cause);
    }

    private static FormatException create(String message) {
        FormatException result = new FormatException(message, null);
        result.setMessage(message);
        return result;
    }

    public static FormatException fromMessage(String message) {
        return create(message);
    }

    public static FormatException of(String message) {
        return withDetail(message, null);
    }

    public static FormatException withDetail(String message, String detail) {
        // A null detail leaves the message unchanged. Otherwise the two are joined with ": ", so
        // ("Bad number", "x1") gives "Bad number: x1".
        if (detail != null) {
            message = CharBufferBase.concat3(message, ": ", detail);
        }
        return fromMessage(message);
    }
}
