package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import app.json.JsonObject2;

abstract class JsonObjectCaster
{
	/**
	 * Returns the value unchanged; null or any other type throws CastException.
	 */
	public static JsonObject2 cast(Object value)
	{
		if (!(value instanceof JsonObject2))
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.json.JsonObject");

		return (JsonObject2)value;
	}
}
