/*
 * Narrows any object to JsonObject, throwing a CastException naming the expected type for anything
 * else, null included.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import app.json.JsonObject;

abstract class JsonObjectCaster
{
	public static JsonObject cast(Object value)
	{
		if (!(value instanceof JsonObject))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.json.JsonObject");

		return (JsonObject)value;
	}
}
