package com.sap.cloud.mobile.odata;

abstract class x6_2
{
	public static DataValueMap a(DataValueMap object)
	{
		// Never returns null. A null argument yields a new DataValueMap on each call.
		return object == null ? new DataValueMap() : object;
	}

}
