package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.d3_2;
import com.sap.cloud.mobile.odata.core.f3_2;

public class x5_2 extends va_2
{
	public static final x5_2 X = new x5_2(Integer.MIN_VALUE);
	private f3_2 s = f3_2.c;

	/** Creates a new value. */
	public x5_2()
	{
		// Default preferred capacity is 16.
		this(16);
	}

	/** Creates a new value. */
	public x5_2(int preferredCapacity)
	{
		// Integer.MIN_VALUE keeps the shared empty map used by X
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

	public v5_2 W(String key)
	{
		Object value = s.l(key);
		// W gives null for an absent key. Y passes the lookup result straight to w0_2.a.
		return value != null ? w0_2.a(value) : null;
	}

	public v5_2 Y(String key)
	{
		return w0_2.a(s.k(key));
	}

	public void b0(String key, v5_2 value)
	{
		s.r(key, value);
	}

	public w5_2 d0()
	{
		return e0().r0();
	}

	public w5_2 e0()
	{
		w5_2 result = new w5_2(size());
		// The result is presized to size() before s.c fills result.Y().
		s.c(result.Y());
		return result;
	}
}
