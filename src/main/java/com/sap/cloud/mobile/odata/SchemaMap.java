/*
 * Maps string keys to v5_2 values in a StringKeyMap exposed through U(); lookups cast stored
 * objects with w0_2.a, and e0 copies the values into a new w5_2.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;

public class SchemaMap extends MapBase
{
	public static final SchemaMap X = new SchemaMap(Integer.MIN_VALUE);
	private StringKeyMap s = StringKeyMap.c;

	/** Creates a new value. */
	public SchemaMap()
	{
		this(16);
	}

	/** Creates a new value. */
	public SchemaMap(int preferredCapacity)
	{
		// Integer.MIN_VALUE keeps the shared empty map used by X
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

	public v5_2 W(String key)
	{
		Object value = s.l(key);
		// A null from l is returned as null without the cast, while Y passes whatever k gives
		// straight to the cast.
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
		s.c(result.Y());
		return result;
	}
}
