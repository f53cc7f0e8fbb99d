package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.ValueFormatter;

/**
 * Provides operations that format data objects for use in error messages, etc.
 */
public abstract class ErrorMessages {

	//--- Exported operations ---------------------------------------------

	/**
	 * Returns a text format of the specified data object.
	 */
	public static String toText(Object instance) {
		return ValueFormatter.format(instance);
	}

    /**
     * Returns a description of the provided data object.
     */
    public static String describe(Object data) {
        String result;
        // The cause chain is described recursively, with each link joined by "; Caused by: ".
        if (data instanceof Throwable) {
            Throwable e = (Throwable)data;
            String message = e.getMessage();
            Throwable cause = e.getCause();
            String causation = cause != null ? "; Caused by: " + describe(cause) : "";
            CharBufferBase buffer = new CharBufferBase();
            buffer.appendString(e.getClass().getName());
            // The message is dropped when the cause text already contains it. Example: new
            // RuntimeException(new IOException("disk")) gives "java.lang.RuntimeException; Caused
            // by: java.io.IOException: disk". An empty message is always dropped.
            if (message != null && !causation.contains(message)) {
                buffer.appendString(": ");
                buffer.appendString(message);
            }
            buffer.appendString(causation);
            result = buffer.toString();
        } else {
            // Null data throws NullPointerException here.
            result = data.toString();
        }
        return result;
    }

}
