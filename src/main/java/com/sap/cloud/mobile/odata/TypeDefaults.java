package com.sap.cloud.mobile.odata;

import app.json.JsonObject;

/**
 * Provides a default for null values.
 */
abstract class TypeDefaults
{
	/**
	 * @param typeObject  an object or null
	 * @return            the specified value or a substitute if it is null
	 */
	public static JsonObject orDefault(JsonObject typeObject) {
		// A null argument is replaced by JsonObject.EMPTY, so the result is never null.
		return (typeObject != null) ? typeObject : JsonObject.EMPTY;
	}
}
