package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.DataFormatException;

/**
 * The runtime exception indicating that an XML-format input is ill-formated.
 */
public class XmlException extends DataFormatException {

    /** Creates a new XML exception. */
    public XmlException() {}

    /**
     * Creates an exception with a given error message and root cause.
     * @param message the error message
     * @param cause the root cause
     */
    protected XmlException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Builds a new exception with a given message.
     * @param message the error message
     * @return a new exception
     */
    private static XmlException build(String message) {
        // The cause is null and the message is set explicitly after construction.
        XmlException exception = new XmlException(message, null);
        exception.setMessage(message);
        return exception;
    }

    /**
     * Creates a new exception with a given message.
     * @param message an error message
     * @return new exception instance
     */
    public static XmlException create(String message) {
        // Delegates to build, so the result never carries a cause.
        return build(message);
    }

    /** create under its short name. */
    public static XmlException g(String message) {
        return create(message);
    }
}
