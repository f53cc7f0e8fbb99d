package com.sap.cloud.mobile.odata;

import json.JsonNode;

/**
 * Provides a default for null values.
 */
abstract class TypeDefaults
{
	/**
	 * @param typeObject  an object or null
	 * @return            the specified value or a substitute if it is null
	 */
	public static JsonNode orDefault(JsonNode typeObject) {
		// A null argument is replaced by JsonNode.EMPTY, so the result is never null.
		return (typeObject != null) ? typeObject : JsonNode.EMPTY;
	}
}
