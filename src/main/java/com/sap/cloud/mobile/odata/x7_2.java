package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;

public class x7_2 extends MapBase
{
	public static final x7_2 X = new x7_2(Integer.MIN_VALUE);

	private StringKeyMap s = StringKeyMap.c;

		/** Creates a new value. */
	public x7_2(int preferredCapacity)
	{
		// Integer.MIN_VALUE keeps the shared StringKeyMap.c map. Only X is built that way here.
		if (preferredCapacity != Integer.MIN_VALUE)
		{
			s = new StringKeyMap(preferredCapacity);
		}
	}

	@Override
	public EntryMap U()
	{
		return s;
	}
}
