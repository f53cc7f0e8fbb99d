/*
 * Checked downcast of any object to ActionObject; null or any other type throws the exception
 * built by CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.ActionObject;

abstract class ActionObjectCast
{
	public static ActionObject a(Object value)
	{
		if (!(value instanceof ActionObject))
		{
			throw CastException.e(value, "com.sap.cloud.mobile.odata.core.ActionObject");
		}

		return (ActionObject)value;
	}
}
