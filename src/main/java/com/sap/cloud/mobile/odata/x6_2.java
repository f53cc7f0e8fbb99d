package com.sap.cloud.mobile.odata;

abstract class x6_2
{
	public static h6_2 a(h6_2 object)
	{
		// Never returns null. A null argument yields a new h6_2 on each call.
		return object == null ? new h6_2() : object;
	}

}
