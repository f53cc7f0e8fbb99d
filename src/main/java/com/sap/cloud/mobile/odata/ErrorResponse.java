/*
 * Stores the fields of an OData error through plain getters and setters, and toString renders them
 * as JSON of the form {"error": {...}}. The code and message keys are always written and start as
 * empty strings. Language, target and innerDetails appear only when non-null, and details only
 * when the list is non-empty.
 */
package com.sap.cloud.mobile.odata;

/**
 * Defines an OData error object structure.
 * 
 */
public class ErrorResponse {

	public final String getCode() {
		return code;
	}

	public final ItemList getDetails() {
		return details;
	}

	public final String getInnerDetails() {
		return innerDetails;
	}

	public final String getLanguage() {
		return language;
	}

	public final String getMessage() {
		return message;
	}

	public final String getTarget() {
		return target;
	}

	public final void setCode(String value) {
		code = value;
	}

	public final void setInnerTarget(String value) {
		innerTarget = value;
	}

	public final void setDetails(ItemList value) {
		details = value;
	}

	public final void setInnerDetails(String value) {
		innerDetails = value;
	}

	public final void setLanguage(String value) {
		language = value;
	}

	public final void setMessage(String value) {
		message = value;
	}

	public final void setExtra(Object value) {
		extra = value;
	}

	public final void setTarget(String value) {
		target = value;
	}

	public String toString() {
		JsonObjectValue error = new JsonObjectValue();
		error.put("code", StringValue2.of(getCode()));
		error.put("message", StringValue2.of(getMessage()));
		if (getLanguage() != null) {
			error.put("language", StringValue2.ofNullable(getLanguage()));
		}
		if (getTarget() != null) {
			error.put("target", StringValue2.ofNullable(getTarget()));
		}
 		// getDetails is dereferenced here, so details must be non-null when toString runs; the
 		// field starts as an empty ItemList.
 		if (getDetails().size2() != 0) {
			error.put("details", getDetails());
		}
		if (getInnerDetails() != null) {
			error.put("innerDetails", StringValue2.ofNullable(getInnerDetails()));
		}
		JsonObjectValue message = new JsonObjectValue();
		message.put("error", error);
		return message.toString();
	}

	private Object extra;
	private String code = "";
	private String target;
	private String innerTarget;
	private String language;
	private String message = "";
	private String innerDetails;
	private ItemList details = new ItemList();
}
