package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.DataFormatException;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.StringFunctions;

/**
 * Indicates an error in reading or writing the JSON format.
 */
public class JsonException extends DataFormatException {

    /**
     * Constructor.
     */
    public JsonException() {
    }

	/**
	 * Constructor.
	 */
	protected JsonException(String message, Throwable cause) {
		super(message, cause);
	}

	//--- Constructors ---------------------------------------------

	/**
	 * Wraps a cause.
	 */
	private static JsonException wrapCause(RuntimeException cause) {
		// Only a cause is recorded; the message argument is null.
		JsonException e = new JsonException(null, cause);
		e.setCause(cause);
		return e;
	}

	/**
	 * Wraps a cause with a message.
	 */
	private static JsonException wrapWithMessage(RuntimeException cause, String message) {
		// Both are set, first in the constructor and again through the setters.
		JsonException e = new JsonException(message, cause);
		e.setCause(cause);
		e.setMessage(message);
		return e;
	}

	/**
	 * Creates a new exception with the specified message.
	 */
	private static JsonException createWithMessage(String message) {
		// The message is recorded alone; the cause is null.
		JsonException e = new JsonException(message, null);
		e.setMessage(message);
		return e;
	}

	//--- Exported operations ---------------------------------------------

	/**
	 * Create exception for value parse failure, noting possible incorrect metadata.
	 * @param value is the value being parsed.
	 * @param type is the type of the parsed value.
	 */
	public static JsonException cannotParseValue(String value, String type) {
		// The metadata hint is added only when type starts with "integer" and value contains ".";
		// otherwise the sixth part is empty. Example: value "12.5" with type "integer" gives
		// "Cannot parse value '12.5' as type 'integer'. Please check..." Value "abc" with the same
		// type ends at "as type 'integer'.".
		return fromMessage(CharBufferBase.concat6(
			"Cannot parse value '", value, "' as type '",type, "'.",
			StringFunctions.startsWith(type, "integer") && StringFunctions.contains(value, ".") ?
				CharBufferBase.concat3(
					" Please check the OData service metadata for definitions (e.g. Property, Parameter or ReturnType) with Type=\"Edm.Decimal\" and Scale=\"0\"",
					" (or unspecified scale, which defaults to zero). For decimal-typed definitions with zero scale, data values with a decimal point are not valid.",
					" Most likely, this exception is due to incorrect service metadata. Please report this issue to the service developer."
				) : ""
			));
	}

	/**
	 * Creates a new JSON exception from a cause.
	 */
	public static JsonException fromCause(RuntimeException cause) {
		return wrapCause(cause);
	}

	/**
	 * Creates a new JSON exception from a cause and message.
	 */
	public static JsonException fromCauseWithMessage(RuntimeException cause, String message) {
		return wrapWithMessage(cause, message);
	}

	/**
	 * Creates a new JSON exception from a message.
	 */
	public static JsonException fromMessage(String message) {
		return createWithMessage(message);
	}

	/** cannotParseValue under its short name. */
	public static JsonException i(String value, String type) {
		return cannotParseValue(value, type);
	}

	/** fromCause under its short name. */
	public static JsonException j(RuntimeException cause) {
		return fromCause(cause);
	}

	/** fromCauseWithMessage under its short name. */
	public static JsonException k(RuntimeException cause, String message) {
		return fromCauseWithMessage(cause, message);
	}

	/** fromMessage under its short name. */
	public static JsonException l(String message) {
		return fromMessage(message);
	}
}
