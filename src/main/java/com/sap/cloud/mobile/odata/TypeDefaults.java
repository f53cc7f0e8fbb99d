package com.sap.cloud.mobile.odata;

import app.json.JsonObject2;

/**
 * Provides a default for null values.
 */
abstract class TypeDefaults
{
	/**
	 * @param typeObject  an object or null
	 * @return            the specified value or a substitute if it is null
	 */
	public static JsonObject2 orDefault(JsonObject2 typeObject) {
		// A null argument is replaced by JsonObject2.EMPTY, so the result is never null.
		return (typeObject != null) ? typeObject : JsonObject2.EMPTY;
	}
}
