/*
 * Builds data-format exceptions for Atom content. wrap keeps a runtime exception as the cause with
 * no message, of and its short alias j keep only a message, and invalidValue composes a
 * parse-failure message from a value and a property type.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.DataFormatException;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.StringFunctions;

public class AtomException extends DataFormatException {

    public AtomException() {
    }

    protected AtomException(String message, Throwable cause) {
        super(message, cause);
    }

    private static AtomException fromRuntime(RuntimeException exception) {
        // The cause is handed to the constructor and also stored through setCause, and the message
        // stays null.
        AtomException result = new AtomException(null, exception);
        result.setCause(exception);
        return result;
    }

    private static AtomException fromMessage(String message) {
        AtomException result = new AtomException(message, null);
        result.setMessage(message);
        return result;
    }

    public static AtomException wrap(RuntimeException exception) {
        return fromRuntime(exception);
    }

    /**
     * The hint is added only when the type starts with "integer" and the value contains a dot.
     * ("1.5", "integer") gets the base message plus the note on zero-scale decimals. ("abc",
     * "integer") or ("1.5", "double") get the base message alone, with "" as the sixth part.
     */
    public static AtomException invalidValue(String value, String propertyType) {
        return of(CharBufferBase.concat6(
                "Cannot parse value '", value, "' as type '", propertyType, "'.",
                StringFunctions.startsWith(propertyType, "integer") && StringFunctions.contains(value, ".") ? CharBufferBase.concat3(
                    " Please check the OData service metadata for definitions (e.g. Property, Parameter or ReturnType)"
                    + " with Type=\"Edm.Decimal\" and Scale=\"0\"",
                    " (or unspecified scale, which defaults to zero). For decimal-typed definitions with zero scale, data values with a decimal point are not valid.",
                    " Most likely, this exception is due to incorrect service metadata. Please report this issue to the service developer."
                  )
                : ""
                ));
    }

    public static AtomException of(String message) {
        return fromMessage(message);
    }

    /** of under its short name. */
    public static AtomException j(String message) {
        return of(message);
    }
}
