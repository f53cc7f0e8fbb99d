/*
 * Fatal exception for failed casts, built from a plain message or, through ofValue, from the value
 * and the target type name. e and f are short aliases for these.
 */
package com.sap.cloud.mobile.odata.core;

public class CastException extends FatalException {

    public CastException() {
    }

    protected CastException(String message, Throwable cause) {
        super(message, cause);
    }

    private static CastException create(String message) {
        CastException result = new CastException(message, null);
        result.setMessage(message);
        return result;
    }

    public static CastException ofValue(Object value, String type) {
        // A null value gets its own wording because it has no runtime type to name: ofValue(null,
        // "string") reads "Cannot cast null value to type 'string'.". For any other value,
        // TypeNames supplies the type name.
        String message = (value == null)
            ? CharBufferBase.concat3("Cannot cast null value to type '", type, "'.")
            : CharBufferBase.concat5("Cannot cast value of type '", TypeNames.nameOf(value), "' to value of type '", type, "'.");
        return of(message);
    }

    public static CastException of(String message) {
        return create(message);
    }

    /** ofValue under its short name. */
    public static CastException e(Object value, String type) {
        return ofValue(value, type);
    }

    /** of under its short name. */
    public static CastException f(String message) {
        return of(message);
    }
}
