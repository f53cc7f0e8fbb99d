package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.d3_2;
import com.sap.cloud.mobile.odata.core.f3_2;

public class x7_2 extends va_2
{
	public static final x7_2 X = new x7_2(Integer.MIN_VALUE);

	private f3_2 s = f3_2.c;

		/** Creates a new value. */
	public x7_2(int preferredCapacity)
	{
		// Integer.MIN_VALUE keeps the shared f3_2.c map. Only X is built that way here.
		if (preferredCapacity != Integer.MIN_VALUE)
		{
			s = new f3_2(preferredCapacity);
		}
	}

	@Override
	public d3_2 U()
	{
		return s;
	}
}
