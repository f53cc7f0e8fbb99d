package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.d_2;

abstract class x_2
{
	public static d_2 a(Object value)
	{
		// A null value also fails the instanceof test, so it throws CastException too.
		if (!(value instanceof d_2))
		{
			throw CastException.e(value, "com.sap.cloud.mobile.odata.core.ActionObject");
		}

		return (d_2)value;
	}
}
